package com.priratec.todo

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.view.View
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ApiService
import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import app.common.base.SessionState
import app.todo.repo.TodoRepo
import com.google.gson.JsonObject
import com.priratec.comm.login.bean.LoginReqData
import com.priratec.common.db.entities.LoginResp
import com.priratec.core.comm.AppHarness
import com.priratec.core.comm.MainApplication
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.todo.bean.request.ScheduleTaskRequest
import com.priratec.todo.databinding.ActivityCreateScheduleTaskBinding
import com.priratec.todo.model.ScheduleTaskViewModel
import com.priratec.util.DateFormatUtil
import com.priratec.todo.databinding.ActivityAddTaskBinding
import com.priratec.todo.databinding.ActivityNewTodoDetailBinding
import com.priratec.todo.databinding.ActivityTodoViewingDetailBinding
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.todo.eu19.EU19AddTaskActivity
import com.priratec.todo.eu19.EU19TodoDetailActivity
import com.priratec.todo.model.AddTaskViewModel
import com.priratec.todo.eu19.EU19TodoTaskFragment
import com.priratec.todo.eu19.EU19TodoViewingDetailActivity
import com.priratec.util.ARouterUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer

/**
 * The to-do screens that the to-do tab's lists open, reached by their routes as a tap opens them,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodoScreensTest {

    /**
     * Cast to MainApplication, which the routing and screens here run under.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * Set in signIn before each test, and read through store() by the helpers and the assertions.
     */
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = AppHarness.startServer()
        AppHarness.routeFrom(app)
        // Called before createService so the service is built for the base URL in use; the
        // properties tests chain the same two calls.
        RetrofitManager.useBaseUrl()
        // Holds the login result; the wait below relies on the repo putting a value into it.
        val login = StateLiveData<LoginResp>()
        runBlocking {
            LoginRepo(RetrofitManager.createService(ApiService::class.java))
                .login(LoginReqData("agent@standin.test", "Standin#2026"), login)
        }
        // The value may arrive as a post rather than a direct set, so it is polled before being
        // read.
        AppHarness.until("signed in") { login.value != null }
        // Asserting success here makes a failed login fail in setup, not as a puzzling screen
        // error later.
        assertEquals(DataState.STATE_SUCCESS, login.value?.dataState)
        // Screens read the signed-in user from SessionState; the last test compares a saved
        // assignee with userInfo.id from this response.
        SessionState.loginResp = login.value?.data?.dataobj
    }

    @After
    fun stop() {
        // Cleared before the server stops, so no later test starts with this session.
        SessionState.loginResp = null
        AppHarness.stop(server)
    }

    /** A to-do of the signed-in user, kept on the server. */
    private fun todo(object_: String, fields: Map<String, String>): String {
        val r = JsonObject()
        fields.forEach { (k, v) -> r.addProperty(k, v) }
        val owner = JsonObject()
        owner.addProperty("Id", server.store().query(stub.server.RecordStore.Query().`object`("User")).rows[0]["Id"].asString)
        return server.store().save(object_, r, owner)["Id"].asString
    }

    /**
     * Puts every extra into a Bundle as a string, navigates to the path, and returns the activity
     * that navigation started.
     */
    private fun route(path: String, vararg extras: Pair<String, String>): android.app.Activity {
        val b = Bundle()
        extras.forEach { (k, v) -> b.putString(k, v) }
        ARouterUtils.navigation(path, b)
        return AppHarness.opened(app)
    }

    @Test
    fun aTaskTappedInTheToDoTabOpensItsDetailFromTheServer() {
        // Is_Overdue__c is false, so the task is not one of the overdue ones the list can filter
        // for.
        todo("Task", mapOf("Subject" to "Call the landlord", "Event_Status__c" to "Open",
            "Event_Priority__c" to "High", "Description" to "About the keys", "ActivityType__c" to "Task",
            "Is_Overdue__c" to "false"))

        // The to-do tab's first page, as the main screen shows it.
        val list = shownList("Task")
        // The tab's first page must show the task's row on screen.
        AppHarness.assertRowOnScreen(list.viewBinding.recyclerViewMain, "Call the landlord")
        // The adapter's click listener is called directly for position 0 with a throwaway View, as
        // a tap on the first row would.
        list.mAdapter!!.getOnItemClickListener()!!.onItemClick(list.mAdapter!!, View(app), 0)

        val screen = AppHarness.opened(app) as EU19TodoDetailActivity
        // The EU19 detail uses the ActivityNewTodoDetailBinding layout, hence the cast.
        val view = screen.viewDataBinding as ActivityNewTodoDetailBinding
        // tvComment holds the subject; its filling in is the sign that the detail loaded.
        AppHarness.until("the detail") { view.tvComment.text.isNotEmpty() }
        assertEquals("Call the landlord", view.tvComment.text.toString())
        assertEquals("Open", view.tvStatus.text.toString())
        // assertOnScreen also checks the view is shown, unlike the plain text checks around it.
        AppHarness.assertOnScreen(view.tvPriorityValue, "High")
        assertEquals("About the keys", view.tvDescValue.text.toString())
        AppHarness.picture(screen, "todo-task-detail")
    }

    @Test
    fun theViewingDetailShowsTheViewingFromTheServer() {
        // A completed Viewing event with a start date-time, opened through its detail route with
        // its Id.
        val id = todo("Event", mapOf("Subject" to "Viewing at Harbour View", "Event_Status__c" to "Completed",
            "ActivityType__c" to "Viewing", "Event_Priority__c" to "High", "StartDateTime" to "2030-12-01T02:00:00.000+0000"))

        val screen = route("/todo/eu19/EU19TodoViewingDetailActivity", "id" to id) as EU19TodoViewingDetailActivity
        val view = screen.viewDataBinding as ActivityTodoViewingDetailBinding
        AppHarness.until("the detail") { view.tvComment.text.isNotEmpty() }

        assertEquals("Viewing at Harbour View", view.tvComment.text.toString())
        assertEquals("Completed", view.tvStatus.text.toString())
        // Its priority and date show beside its status, and its title in full.
        AppHarness.assertOnScreen(view.tvPriorityValue, "High")
        // Called without text, these only check that the date and the title are shown.
        AppHarness.assertOnScreen(view.tvDate)
        AppHarness.assertOnScreen(view.tvComment)
        AppHarness.picture(screen, "todo-viewing-detail")
    }

    @Test
    fun aTaskAddedOnTheAddTaskScreenIsSavedOnTheServer() {
        val screen = route("/todo/AddTaskActivity", "todo_type" to "Task") as AddTaskActivity
        val view = screen.viewDataBinding as ActivityAddTaskBinding
        // The form's title label is checked before anything is typed.
        AppHarness.assertOnScreen(view.textView23, "Title")
        view.etTitle.setText("Send the floor plan")
        view.etDesc.setText("Before Friday")
        // Taps the title bar's right-hand action, which saves.
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()

        // Waits for any Task row to appear; single() below then fails if the save created more
        // than one.
        AppHarness.until("the task on the server") {
            server.store().query(stub.server.RecordStore.Query().`object`("Task")).rows.isNotEmpty()
        }
        val saved = server.store().query(stub.server.RecordStore.Query().`object`("Task")).rows.single()
        assertEquals("Send the floor plan", saved["Subject"].asString)
        assertEquals("Before Friday", saved["Description"].asString)
        // The screen closes only after the save, so it is awaited last.
        AppHarness.until("the screen closes") { screen.isFinishing }
    }

    @Test
    fun aTaskWithoutATitleIsRefusedSayingWhatIsMissing() {
        val screen = route("/todo/AddTaskActivity", "todo_type" to "Task")
        // Saved without a title; the toast is read at once, so the form must refuse before any
        // request.
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEditedTaskKeepsItsDatesInTheTaskList() {
        // The start and end are one hour apart, kept as server date-time strings.
        val start = "2030-12-01T02:00:00.000+0000"
        val end = "2030-12-01T03:00:00.000+0000"
        val id = todo("Task", mapOf("Subject" to "Call the landlord", "Event_Status__c" to "Open", "ActivityType__c" to "Task",
            "Is_Overdue__c" to "false", "Start_DateTime__c" to start, "End_DateTime__c" to end))
        // isEdit with id loads the seeded task into the add form.
        val screen = AppHarness.open(Intent(app, AddTaskActivity::class.java)
            .putExtra("todo_type", "Task").putExtra("isEdit", true).putExtra("id", id)) as AddTaskActivity
        val view = screen.viewDataBinding as ActivityAddTaskBinding
        AppHarness.until("the task loaded") { view.etTitle.text.toString() == "Call the landlord" }
        view.etTitle.setText("Call the landlord again")
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        // The save is confirmed from the stored Subject.
        AppHarness.until("the task saved") { server.store().get(id)?.get("Subject")?.asString == "Call the landlord again" }

        // Built after the save, so the list's request sees the edited record.
        val list = shownList("Task")
        // The expected row text is built with DateFormatUtil using the pattern yyyy-MM-dd HH:mm,
        // start then end joined by " - ", so it follows the formatter and time zone in use rather
        // than fixed text.
        AppHarness.assertRowOnScreen(list.viewBinding.recyclerViewMain,
            "${DateFormatUtil.getFormatedDate(start, "yyyy-MM-dd HH:mm")} - ${DateFormatUtil.getFormatedDate(end, "yyyy-MM-dd HH:mm")}")
    }

    @Test
    fun anEU19TaskAddedAndEditedOnItsFormIsLoadedAndUpdated() {
        // Added without touching any date, so the stored dates are whatever the form fills in by
        // itself.
        val add = AppHarness.open(Intent(app, EU19AddTaskActivity::class.java).putExtra("todo_type", "Task")) as EU19AddTaskActivity
        add.viewDataBinding.etTitle.setText("Call the landlord")
        add.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        AppHarness.until("the task saved") { add.isFinishing }
        // single() fails if the add made more than one task.
        val task = server.store().query(stub.server.RecordStore.Query().`object`("Task")).rows.single()

        // Reopened for editing from the task's stored Id.
        val screen = AppHarness.open(Intent(app, EU19AddTaskActivity::class.java)
            .putExtra("todo_type", "Task").putExtra("isEdit", true).putExtra("id", task["Id"].asString)) as EU19AddTaskActivity
        val view = screen.viewDataBinding
        AppHarness.until("the task loaded") { view.etTitle.text.toString() == "Call the landlord" }
        // The end date shown must be the stored End_DateTime__c run through getFormatedDate's
        // default format.
        assertEquals(DateFormatUtil.getFormatedDate(task["End_DateTime__c"].asString), view.tvEndDateValue.text.toString())
        // The title must stay editable on the edit form.
        assertTrue(view.etTitle.isEnabled)
        AppHarness.picture(screen, "todo-eu19-edit-task")
        view.etTitle.setText("Call the landlord again")
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        AppHarness.until("the task updated") { server.store().get(task["Id"].asString)?.get("Subject")?.asString == "Call the landlord again" }
        // Still one task: the edit updated the record instead of adding another.
        assertEquals(1, server.store().query(stub.server.RecordStore.Query().`object`("Task")).rows.size)
    }

    @Test
    fun aTaskWithNoDatesIsSavedWithoutTheTextNullForThemOnBothForms() {
        // Both add forms get the same check, each on a task of its own seeded with no date fields.
        for (form in listOf(AddTaskActivity::class.java, EU19AddTaskActivity::class.java)) {
            val id = todo("Task", mapOf("Subject" to "Call the landlord", "Event_Status__c" to "Open", "ActivityType__c" to "Task"))
            val screen = AppHarness.open(Intent(app, form)
                .putExtra("todo_type", "Task").putExtra("isEdit", true).putExtra("id", id)) as com.priratec.common.base.ui.BaseActivity<*>
            val view = screen.viewDataBinding as ActivityAddTaskBinding
            AppHarness.until("the task loaded") { view.etTitle.text.toString() == "Call the landlord" }
            view.etTitle.setText("Call the landlord again")
            screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
            AppHarness.until("the task saved") { server.store().get(id)?.get("Subject")?.asString == "Call the landlord again" }
            // For each of the four date fields, the stored value must not be the text null. An
            // absent field reads as null through ?. and passes. The message names the form and the
            // field.
            for (field in listOf("Start_DateTime__c", "End_DateTime__c", "StartDateTime", "EndDateTime")) {
                assertNotEquals("${form.simpleName} $field", "null", server.store().get(id)?.get(field)?.asString)
            }
        }
    }

    @Test
    fun aTaskWhoseEndDateHasPassedIsListedAsOverdue() {
        val model = AddTaskViewModel(GlobalContext.get().get<TodoRepo>())
        val now = System.currentTimeMillis()
        // One task ends a day ago and one a day ahead (86_400_000 ms), each starting an hour
        // (3_600_000 ms) before its end; the times are passed as epoch milliseconds in strings.
        for ((subject, end) in listOf("Return the keys" to now - 86_400_000, "Book the photographer" to now + 86_400_000)) {
            // Cleared before each save so the wait sees this save's result, not the previous
            // one's.
            model.saveToDoResult.value = null
            model.saveEU19ToDoConfig(EU19TodoListRsp(subject = subject, activityType__c = "Task", event_Status__c = "Open",
                start_DateTime__c = (end - 3_600_000).toString(), end_DateTime__c = end.toString()))
            AppHarness.until("$subject saved") { model.saveToDoResult.value?.dataState == DataState.STATE_SUCCESS }
        }
        // One saved before its end date passed is overdue when the list asks.
        todo("Task", mapOf("Subject" to "Water the plants", "Event_Status__c" to "Open", "ActivityType__c" to "Task",
            "Is_Overdue__c" to "false", "End_DateTime__c" to "2020-01-01T10:00:00.000+0000"))
        // The last task is seeded with Is_Overdue__c false but an end long past, so the default
        // list must leave it out along with the task that ended a day ago.
        val list = shownList("Task")
        fun listed() = list.mAdapter?.data.orEmpty().map { it.subject }
        // Before the overdue filter, only the task still due is listed.
        assertEquals(listOf("Book the photographer"), listed())
        // Checking cbOverdue makes the list ask again, now for overdue tasks.
        list.viewBinding.cbOverdue.isChecked = true
        // Compared as sets so the order of the two overdue tasks does not matter; each check idles
        // the main looper so the new rows arrive.
        AppHarness.until("the overdue tasks listed") { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); listed().toSet() == setOf("Return the keys", "Water the plants") }
        // The overdue rows must show an Overdue marker on screen.
        AppHarness.assertRowOnScreen(list.viewBinding.recyclerViewMain, "Overdue")
        AppHarness.picture(list.requireActivity(), "todo-overdue-tasks")
        // Its detail says so too.
        list.mAdapter!!.getOnItemClickListener()!!.onItemClick(list.mAdapter!!, View(app), listed().indexOf("Water the plants"))
        // The row opened was found by its index among the listed subjects rather than by a fixed
        // position.
        val detail = AppHarness.opened(app) as EU19TodoDetailActivity
        AppHarness.until("the detail") { (detail.viewDataBinding as ActivityNewTodoDetailBinding).tvComment.text.toString() == "Water the plants" }
        // The detail must show the Overdue marker as well.
        AppHarness.assertOnScreen((detail.viewDataBinding as ActivityNewTodoDetailBinding).tvOverdue, "Overdue")
        AppHarness.picture(detail, "todo-overdue-task-detail")
    }

    @Test
    fun aTaskAddedFromAPropertysToDosTabIsLinkedToItAndListedThere() {
        // A Multi-Unit property owned by the user, then a task whose WhatId points at it.
        val property = server.store().save("Property__c", JsonObject().apply {
            addProperty("Name", "Harbour View"); addProperty("Estate_Type__c", "Multi-Unit") }, server.store().owner())["Id"].asString
        todo("Task", mapOf("Subject" to "Call the landlord", "Event_Status__c" to "Open", "ActivityType__c" to "Task", "WhatId" to property))
        // As the properties list's tap opens the property.
        val detail = route("/properties/PropertyDetailActivity", "recordId" to property, "keyPropertyType" to "Multi-Unit",
            "keyPropertyPhase" to property) as com.priratec.properties.PropertyDetailActivity
        // The property detail passes its own tab layout and app bar to the shared flow.
        addedFromToDosTab(detail, property, "Harbour View", detail.viewDataBinding.propertyDetailsTab, detail.viewDataBinding.alPropertyDetail, "property")
    }

    @Test
    fun aTaskAddedFromASingleDwellingsToDosTabIsLinkedToItsPropertyAndListedThere() {
        // The property is a Single Dwelling and its house is a Unit__c pointing back through
        // Select_Property__c; the task's WhatId is the property, not the house.
        val property = server.store().save("Property__c", JsonObject().apply {
            addProperty("Name", "4 Orchid Lane"); addProperty("Estate_Type__c", "Single Dwelling") }, server.store().owner())["Id"].asString
        val house = server.store().save("Unit__c", JsonObject().apply {
            addProperty("Name", "4 Orchid Lane"); addProperty("Select_Property__c", property) }, server.store().owner())["Id"].asString
        todo("Task", mapOf("Subject" to "Call the landlord", "Event_Status__c" to "Open", "ActivityType__c" to "Task", "WhatId" to property))
        // As the properties list's tap opens a single dwelling: its house.
        val detail = route("/properties/PropertyUnitDetailActivity", "id" to house, "property_type" to "Single Dwelling")
            as com.priratec.properties.PropertyUnitDetailActivity
        // The unit detail is opened by the house's Id, yet the new task must still be linked to
        // the property.
        addedFromToDosTab(detail, property, "4 Orchid Lane", detail.viewDataBinding.detailTabs, detail.viewDataBinding.appBarLayout, "single-dwelling")
    }

    /**
     * From the detail's TO-DOS tab, once it lists the property's task: a task added with its + Add, the form related
     * to the property, saved with the property as its WhatId and listed on the tab, seen there below its tabs.
     */
    private fun addedFromToDosTab(detail: androidx.fragment.app.FragmentActivity, property: String, related: String,
                                  tabs: com.google.android.material.tabs.TabLayout, bar: com.google.android.material.appbar.AppBarLayout, name: String) {
        // The detail's to-do list fragment; singleOrNull gives null while it is absent.
        fun tab() = detail.supportFragmentManager.fragments.filterIsInstance<com.priratec.common.business.todu.TodoListFragment>().singleOrNull()
        fun listed() = tab()?.mAdapter?.data.orEmpty().map { it.subject }
        // Each check idles the main looper for 20 ms; the list must hold exactly the seeded task
        // before the add starts.
        AppHarness.until("the TO-DOS tab lists the property's task") { org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); listed() == listOf("Call the landlord") }
        // The + Add control sits in the adapter's header layout, not in the list rows.
        tab()!!.mAdapter!!.headerLayout!!.findViewById<View>(com.priratec.common.R.id.cl_add_task).performClick()

        val add = AppHarness.opened(app) as AddTaskActivity
        val form = add.viewDataBinding as ActivityAddTaskBinding
        // The form must come prefilled with the related record's name.
        AppHarness.until("related to the property") { form.etRelatedToWhatSearch.text.toString() == related }
        form.etRelatedToWhatSearch.run { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) } // scrolled to, as a person does
        AppHarness.assertOnScreen(form.etRelatedToWhatSearch, related)
        AppHarness.picture(add, "todo-add-from-$name")
        form.etTitle.setText("Send the floor plan")
        add.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        AppHarness.until("the task saved") { add.isFinishing }
        // The saved task is found by its subject, and its WhatId must be the property Id, also
        // when the detail was opened from the house.
        assertEquals(property, server.store().query(stub.server.RecordStore.Query().`object`("Task").equal("Subject", "Send the floor plan")).rows.single()["WhatId"].asString)

        // The tab refreshes after the form closes, so the new row is waited for.
        AppHarness.until("the tab lists the new task") { org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); "Send the floor plan" in listed() }
        // Selecting the last tab, collapsing the app bar without animation and idling a second
        // bring the list into view before the row is checked on screen.
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        bar.setExpanded(false, false)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        AppHarness.assertRowOnScreen(tab()!!.viewBinding.recyclerViewMain, "Send the floor plan")
        AppHarness.picture(detail, "$name-todos-tab-new-task")
    }

    /** A contact and a task of the user's related to the record and to that contact, as the user's add form saves it. */
    private fun relatedTask(whatId: String): String {
        // owner() must not be null here; the !! fails the test otherwise.
        val me = server.store().owner()!!
        val tom = server.store().save("Contact", JsonObject().apply { addProperty("Name", "Tom Lam") }, me)["Id"].asString
        // The task points to the record by WhatId and to the contact by WhoId, with the user's Id
        // as Assigner__c and the whole user object nested as Assigner__r; its Id is returned.
        return server.store().save("Task", JsonObject().apply {
            mapOf("Subject" to "Call the landlord", "Event_Status__c" to "Open", "ActivityType__c" to "Task", "WhatId" to whatId,
                "WhoId" to tom, "Assigner__c" to me["Id"].asString).forEach { (k, v) -> addProperty(k, v) }
            add("Assigner__r", me) }, me)["Id"].asString
    }

    @Test
    fun aPropertysTaskShowsWhoAndWhatAndKeepsItsPropertyWhenEditedFromItsDetail() {
        val property = server.store().save("Property__c", JsonObject().apply {
            addProperty("Name", "Harbour View"); addProperty("Estate_Type__c", "Multi-Unit") }, server.store().owner())["Id"].asString
        val id = relatedTask(property)
        val detail = route("/todo/NewTodoDetailActivity", "id" to id, "todo_type" to "Task") as NewTodoDetailActivity
        val view = detail.viewDataBinding as ActivityNewTodoDetailBinding
        // The What value filling in with the property's name is the sign that the detail loaded.
        AppHarness.until("the detail") { view.tvWhatValue.text.toString() == "Harbour View" }
        AppHarness.assertOnScreen(view.tvWhoValue, "Tom Lam")
        AppHarness.assertOnScreen(view.tvWhatValue, "Harbour View")
        AppHarness.picture(detail, "todo-detail-who-what")
        // Tapping the What value must start PropertyDetailActivity with the property's Id as
        // recordId; nextScreen gives the intent that was started.
        view.tvWhatValue.performClick()
        val opened = AppHarness.nextScreen(app)
        assertEquals(com.priratec.properties.PropertyDetailActivity::class.java.name, opened?.component?.className)
        assertEquals(property, opened?.getStringExtra("recordId"))

        // The top-right icon opens a menu, and Edit in it opens the add form for this task.
        view.ivRight.performClick()
        AppHarness.pickFromMenu("Edit")
        val edit = AppHarness.opened(app) as AddTaskActivity
        val form = edit.viewDataBinding as ActivityAddTaskBinding
        AppHarness.until("the task loaded") { form.etTitle.text.toString() == "Call the landlord" }
        // On the loaded form the related field shows the property's name.
        assertEquals("Harbour View", form.etRelatedToWhatSearch.text.toString())
        form.etTitle.setText("Call the landlord again")
        edit.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        AppHarness.until("the task saved") { edit.isFinishing }
        assertEquals("Call the landlord again", server.store().get(id)!!["Subject"].asString)
        // The edit must keep the property in WhatId.
        assertEquals(property, server.store().get(id)!!["WhatId"].asString)
    }

    @Test
    fun aListingsTaskShowsWhoAndWhatAndKeepsItsListingWhenEditedFromItsEU19Detail() {
        val listing = server.store().save("Listing__c", JsonObject().apply {
            // The listing has both Name and Name__c, and the detail must show the Name__c value.
            addProperty("Name", "L-0001"); addProperty("Name__c", "Elm Street 5") }, server.store().owner())["Id"].asString
        val id = relatedTask(listing)
        val detail = route("/todo/eu19/EU19TodoDetailActivity", "id" to id, "todo_type" to "Task") as EU19TodoDetailActivity
        val view = detail.viewDataBinding as ActivityNewTodoDetailBinding
        AppHarness.until("the detail") { view.tvWhatValue.text.toString() == "Elm Street 5" }
        AppHarness.assertOnScreen(view.tvWhoValue, "Tom Lam")
        AppHarness.assertOnScreen(view.tvWhatValue, "Elm Street 5")
        AppHarness.picture(detail, "todo-eu19-detail-who-what")

        view.ivRight.performClick()
        AppHarness.pickFromMenu("Edit")
        // From the EU19 detail, Edit opens the EU19 add form.
        val edit = AppHarness.opened(app) as EU19AddTaskActivity
        AppHarness.until("the task loaded") { edit.viewDataBinding.etTitle.text.toString() == "Call the landlord" }
        // The related field on the loaded form also shows Name__c.
        assertEquals("Elm Street 5", edit.viewDataBinding.etRelatedToWhatSearch.text.toString())
        edit.viewDataBinding.etTitle.setText("Call the landlord again")
        edit.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        AppHarness.until("the task saved") { edit.isFinishing }
        assertEquals("Call the landlord again", server.store().get(id)!!["Subject"].asString)
        // The edit must keep the listing in WhatId.
        assertEquals(listing, server.store().get(id)!!["WhatId"].asString)
    }

    @Test
    fun anEventAddedAndThenEditedOnTheEU19FormIsListedUnderEvents() {
        // Added on the plain add form as an Event, then edited on the EU19 form.
        val add = route("/todo/AddTaskActivity", "todo_type" to "Event") as AddTaskActivity
        (add.viewDataBinding as ActivityAddTaskBinding).etTitle.setText("Meet the buyer")
        add.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        AppHarness.until("the event saved") { add.isFinishing }
        // single() fails if the add made more than one event.
        val id = server.store().query(stub.server.RecordStore.Query().`object`("Event")).rows.single()["Id"].asString
        val edit = AppHarness.open(Intent(app, EU19AddTaskActivity::class.java)
            .putExtra("todo_type", "Event").putExtra("isEdit", true).putExtra("id", id)) as EU19AddTaskActivity
        AppHarness.until("the event loaded") { edit.viewDataBinding.etTitle.text.toString() == "Meet the buyer" }
        edit.viewDataBinding.etTitle.setText("Meet the buyer again")
        edit.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        AppHarness.until("the event updated") { edit.isFinishing }

        // The Event page of the to-do tab must list the edited title.
        val list = shownList("Event")
        AppHarness.assertRowOnScreen(list.viewBinding.recyclerViewMain, "Meet the buyer again")
        AppHarness.picture(list.requireActivity(), "todo-events-list")
    }

    @Test
    fun theScheduleTaskFormSaysTheEndDateIsMissingAndAddsAnAssigneeRow() {
        // The schedule form is opened by its route, with no extras.
        val screen = route("/todo/CreateScheduleTaskActivity") as CreateScheduleTaskActivity
        val view = screen.viewDataBinding as ActivityCreateScheduleTaskBinding
        view.etTitle.setText("Call ten landlords")
        // Saved with a title only, the form refuses at once with a toast naming the end date.
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        assertEquals("Please choose an end date", ShadowToast.getTextOfLatestToast())
        // The first assignee row exists once the RecyclerView has laid it out.
        AppHarness.until("the assign row") { view.rvAssign.findViewHolderForAdapterPosition(0) != null }
        // ll_right_bottom in the first row adds another row.
        val add = view.rvAssign.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_right_bottom)
        add.requestRectangleOnScreen(android.graphics.Rect(0, 0, add.width, add.height), true) // scrolled to, as a person does
        AppHarness.assertOnScreen(add)
        add.performClick()
        // A row at position 1 means the add worked.
        AppHarness.until("a second assign row") { view.rvAssign.findViewHolderForAdapterPosition(1) != null }
        (view.root as androidx.core.widget.NestedScrollView).fullScroll(View.FOCUS_DOWN)
        AppHarness.picture(screen, "todo-schedule-task-assignees")
    }

    @Test
    fun aScheduledTaskIsSavedListedAndOpensAgainForEditing() {
        val screen = route("/todo/CreateScheduleTaskActivity") as CreateScheduleTaskActivity
        val view = screen.viewDataBinding as ActivityCreateScheduleTaskBinding
        view.etTitle.setText("Call ten landlords")
        // Tapping the end date opens a DatePickerDialog, found as the latest dialog shown.
        view.endDateLayout.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // updateDate takes a zero-based month, so 11 is the twelfth month; the positive button
            // confirms it.
            updateDate(2026, 11, 31)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppHarness.until("the assign row") { view.rvAssign.findViewHolderForAdapterPosition(0) != null }
        // Typing an alias and pressing done starts the agent search. Its results open a
        // BottomSelectSignDialog tagged showBottomDialog, whose listener then picks the first
        // agent.
        view.rvAssign.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.et_unit_alias)
            .run { setText("Alex"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        AppHarness.until("the agents found") { screen.supportFragmentManager.findFragmentByTag("showBottomDialog") != null }
        (screen.supportFragmentManager.findFragmentByTag("showBottomDialog") as BottomSelectSignDialog).listener(0)
        AppHarness.picture(screen, "todo-schedule-task")
        screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right).performClick()
        AppHarness.until("the scheduled task saved") { screen.isFinishing }

        // Queried through a fresh ScheduleTaskViewModel for daily configs, first page of ten. The
        // value is cleared first so the wait sees this request's answer.
        val mine = ScheduleTaskViewModel(GlobalContext.get().get<TodoRepo>())
        mine.myToDoConfigs.value = null
        mine.queryMyToDoConfig(ScheduleTaskRequest(frequency = "Daily", pageNum = 1, pageSize = 10))
        AppHarness.until("the user's daily scheduled tasks") { mine.myToDoConfigs.value?.dataState == DataState.STATE_SUCCESS }
        val id = server.store().query(stub.server.RecordStore.Query().`object`("ToDo_Config__c")).rows.single()["Id"].asString

        val again = AppHarness.open(Intent(app, CreateScheduleTaskActivity::class.java).putExtra("id", id).putExtra("isEdit", true))
        val form = (again as CreateScheduleTaskActivity).viewDataBinding as ActivityCreateScheduleTaskBinding
        // The end date comes back as yyyy-MM-dd, with the month one more than the index passed to
        // updateDate.
        AppHarness.until("the scheduled task loaded") { form.tvEndDateValue.text.toString() == "2026-12-31" }
        assertEquals("Call ten landlords", form.etTitle.text.toString())
        // The assignee row shows the picked agent's full name, not the alias typed.
        assertEquals("Alex Tan", form.rvAssign.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<EditText>(R.id.et_unit_alias)?.text.toString())
    }

    @Test
    fun anAgentWithoutTheAssignSectionSavesAScheduledTaskAsHisOwn() {
        // The role is swapped for RolesParm("agent") and restored in finally, so later tests keep
        // the original role even if this one fails.
        val role = SessionState.rolesParm
        SessionState.rolesParm = com.priratec.net.bean.sys.RolesParm("agent")
        try {
            val screen = route("/todo/CreateScheduleTaskActivity") as CreateScheduleTaskActivity
            val view = screen.viewDataBinding as ActivityCreateScheduleTaskBinding
            // For this role the assign section is hidden.
            assertEquals(View.GONE, view.clAssignTo.visibility)
            view.etTitle.setText("Call ten landlords")
            AppHarness.tap(view.endDateLayout)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                updateDate(2026, 11, 31)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            AppHarness.tap(screen.findViewById<TextView>(com.priratec.common.R.id.base_tv_right))
            AppHarness.until("the scheduled task saved") { screen.isFinishing }
            assertEquals(SessionState.loginResp?.userInfo?.id, server.store().query(stub.server.RecordStore.Query()
                .`object`("ToDo_Config__c")).rows.single()["ToDo_Assigned_Agents__c"].asString)
        } finally {
            SessionState.rolesParm = role
        }
    }

    /** The to-do tab's page of that type in a screen, as the main screen shows it, once it lists its first to-dos. */
    private fun shownList(type: String): EU19TodoTaskFragment {
        // A new page of the given type, hosted in a fresh bare activity on each call.
        val list = EU19TodoTaskFragment.newInstance(type = type)
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // Each check idles the main looper for 100 ms. The page is returned only once it lists at
        // least one to-do, so callers can check rows at once; a type with no to-dos never meets
        // this wait.
        AppHarness.until("the $type list answered") { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); list.mAdapter?.data?.isNotEmpty() == true }
        return list
    }
}
