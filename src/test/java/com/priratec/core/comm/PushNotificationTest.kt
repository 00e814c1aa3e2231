/*
 * Feeds MyFireBaseMessageService.onMessageReceived hand-built RemoteMessages and reads back what
 * the shadow NotificationManager recorded: the notification's icon, its texts and the intent a tap
 * on it fires. push builds each message and shown lists what has been posted. Each test decides
 * beforehand whether SessionState.loginResp holds a user, because the tap is expected to open the
 * chat with a session and the sign-in screen without one.
 */
package com.priratec.core.comm

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.common.base.SessionState
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.priratec.comm.chat.ChatMainActivity
import com.priratec.comm.login.ui.LoginActivityNew
import com.priratec.common.db.entities.LoginResp
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A chat push as Firebase hands it to MyFireBaseMessageService: the notification it shows and the
 * screen a tap on it opens.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    /** The download provider the manifest declares, which the system creates at the app's start. */
    @Before
    fun setUp() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
    }

    @After
    fun tearDown() {
        // SessionState is global and outlives a test; a login left over here would make the last
        // test's tap open the chat instead of sign-in.
        SessionState.loginResp = null
        AppHarness.stop()
    }

    private fun push(withNotification: Boolean, from: String = "Mia Wong", contact: String = "a01000000000001AAA"): RemoteMessage {
        val bundle = Bundle()
        // The gcm.n.* keys are where RemoteMessage reads its notification part; without them the
        // message carries only data, which the last test expects to post nothing.
        if (withNotification) {
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", from)
            bundle.putString("gcm.n.body", "Is the flat still available?")
        }
        // Sent in every push; the first test expects these back as the tap intent's contactId and
        // agentId extras.
        bundle.putString("Contact__c", contact)
        bundle.putString("Agent__c", "a00000000000001AAA")
        return RemoteMessage(bundle)
    }

    /**
     * Every notification still posted, so single() both checks that there is exactly one and takes
     * it.
     */
    private fun shown() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aChatPushShowsTheAppIconAndOpensThatChat() {
        SessionState.loginResp = Gson().fromJson("{\"userInfo\":{\"Id\":\"a00000000000001AAA\"}}", LoginResp::class.java)
        // setupService creates the service and runs its onCreate; the message is then handed in
        // directly rather than delivered.
        Robolectric.setupService(MyFireBaseMessageService::class.java).onMessageReceived(push(true))

        val notification = shown().single()
        assertEquals(R.mipmap.ic_raptor, notification.smallIcon.resId)
        assertEquals("Mia Wong", shadowOf(notification).contentTitle.toString())
        assertEquals("Is the flat still available?", shadowOf(notification).contentText.toString())
        // savedIntent is the Intent wrapped in the PendingIntent, that is, the screen the tap
        // would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ChatMainActivity::class.java.name, tap.component!!.className)
        assertEquals("a01000000000001AAA", tap.getStringExtra("contactId"))
        assertEquals("a00000000000001AAA", tap.getStringExtra("agentId"))
    }

    @Test
    fun aTapOnTheSecondClientsPushOpensThatClientsChat() {
        SessionState.loginResp = Gson().fromJson("{\"userInfo\":{\"Id\":\"a00000000000001AAA\"}}", LoginResp::class.java)
        val service = Robolectric.setupService(MyFireBaseMessageService::class.java)
        service.onMessageReceived(push(true))
        service.onMessageReceived(push(true, "Lina Ho", "a01000000000002AAA"))

        // single() after two pushes: the second replaced the first instead of adding a
        // notification, and its tap now carries the second contact.
        val notification = shown().single()
        assertEquals("Lina Ho", shadowOf(notification).contentTitle.toString())
        assertEquals("a01000000000002AAA", shadowOf(notification.contentIntent).savedIntent.getStringExtra("contactId"))
    }

    @Test
    fun withoutASessionTheTapSignsInAndADataOnlyPushShowsNothing() {
        val service = Robolectric.setupService(MyFireBaseMessageService::class.java)
        service.onMessageReceived(push(false))
        assertTrue(shown().isEmpty())

        service.onMessageReceived(push(true))
        val tap = shadowOf(shown().single().contentIntent).savedIntent
        assertEquals(LoginActivityNew::class.java.name, tap.component!!.className)
    }
}
