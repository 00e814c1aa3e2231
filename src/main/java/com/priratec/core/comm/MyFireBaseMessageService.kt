/*
 * Takes Firebase Cloud Messaging pushes that carry a notification payload and turns each one into
 * a system notification; it also stores the latest registration token in preferences.
 * onMessageReceived reads the optional Contact__c and Agent__c data fields and passes them, with
 * the title and body, to showNotification. That method chooses the tap target and picks an icon
 * from the application label. On Android O and later it makes sure the channel exists, then posts
 * the notification under a fixed id.
 */
package com.priratec.core.comm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.liulishuo.okdownload.OkDownloadProvider
import com.priratec.comm.chat.ChatMainActivity
import com.priratec.comm.login.ui.LoginActivityNew
import app.common.base.SessionState
import com.priratec.util.LogUtils
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil

class MyFireBaseMessageService : FirebaseMessagingService() {
    /**
     * The tap target starts as the login screen. It becomes the chat screen only when a session
     * exists and both IDs are non-empty, so a logged-in user with a missing agentId still gets the
     * login screen.
     */
    private fun showNotification(title: String?, message: String?, contactId: String?, agentId: String?) {
        LogUtils.e("aaaaaaaaaaaaaaaa")
        //用于点击通知行为的Intent
        var intent = Intent(this, LoginActivityNew::class.java)
        if (SessionState.loginResp == null) {
            intent = Intent(this, LoginActivityNew::class.java)
        } else {
            if (!StringUtil.isEmpty(contactId) && !StringUtil.isEmpty(agentId)) {
                intent = Intent(this, ChatMainActivity::class.java)
                intent.putExtra("contactId", contactId)
                intent.putExtra("agentId", agentId)
            }
        }
        //获取PendingIntent
        val pendingIntent = PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // The default icon stays when the label cannot be read or matches none of the names below.
        var iconId = R.mipmap.ic_raptor
        // The package manager comes from the context held by OkDownloadProvider, not from this
        // service.
        val context = OkDownloadProvider.context
        val packageManager = context.getPackageManager()
        var applicationInfo: ApplicationInfo? = null
        var activityName: String? = null
        try {
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0)
            activityName = packageManager.getApplicationLabel(applicationInfo) as String
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        if (activityName != null) {
            // The application label is matched against these names, and an unmatched label keeps
            // R.mipmap.ic_raptor.
            when (activityName) {
                "DefaultSplashActivity" -> iconId = R.mipmap.ic_raptor
                "EU19SplashActivity" -> iconId = R.mipmap.ic_logo_eu19
                "AP18SplashActivity" -> iconId = R.mipmap.ic_logo_ap18
                "EVSplashActivity" -> iconId = R.mipmap.ic_logo_ev
                "EU14SplashActivity" -> iconId = R.mipmap.ic_logo_eu14
                "EU17SplashActivity" -> iconId = R.mipmap.ic_logo_eu17
                "AP19SplashActivity" -> iconId = R.mipmap.ic_logo_ap19
                "AP2SplashActivity" -> iconId = R.mipmap.ic_logo_ap2
                "EU15SplashActivity" -> iconId = R.mipmap.ic_logo_eu15
                "EU18SplashActivity" -> iconId = R.mipmap.ic_eu18_logo
            }
        }


        // The channel id must match the channel created below. The vibrate pattern means: wait 1
        // s, vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
        val builder =
            NotificationCompat.Builder(applicationContext, "notification_channel")
                .setSmallIcon(iconId)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
        // The small icon is set again to the same iconId.
        builder.setContentTitle(title).setContentText(
            message
        ).setSmallIcon(iconId)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a duplicate, so this is
            // safe to repeat for each message.
            val notificationChannel = NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Id 0 is used every time, so each new notification replaces the previous one instead of
        // stacking. With request code 0 and FLAG_UPDATE_CURRENT, the single PendingIntent also
        // carries only the latest extras.
        notificationManager.notify(0, builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        LogUtils.e("onMessageReceived: ____________________________收到消息")
        LogUtils.e(remoteMessage.notification?.title)
        LogUtils.e(remoteMessage.notification?.body)
        LogUtils.e(remoteMessage.data.toString())
        // Data-only messages are logged but raise no notification here.
        if (remoteMessage.notification != null) {
            var contactId: String? = null
            var agentId: String? = null
            // Both keys must be present; one alone leaves both IDs null, which makes the login
            // screen the tap target.
            if (remoteMessage.data.containsKey("Contact__c") && remoteMessage.data.containsKey("Agent__c")) {
                contactId = remoteMessage.data.get("Contact__c")
                agentId = remoteMessage.data.get("Agent__c")
            }
            showNotification(remoteMessage.notification!!.title, remoteMessage.notification!!.body, contactId, agentId)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtils.e("onNewToken: _________应用首次安装注册推送id ___________________$token")
        // The token is written only when it differs from the saved one, and it is not sent
        // anywhere from here.
        if (token != SpUtils.getString("KEY_FIREBASE_TOKEN")) {
            SpUtils.put("KEY_FIREBASE_TOKEN", token)
        }
    }
}
