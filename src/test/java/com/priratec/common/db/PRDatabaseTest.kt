package com.priratec.common.db

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pick lists saved at sign-in are read back by the queries the pick-list dialogs are filled from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PRDatabaseTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun pick(id: String, field: String, value: String, parent: String? = null, type: String = "Picklist") =
        PickListData(id = id, filterFieldasC = field, valueC = value, parentConfigC = parent, typeC = type)

    @Test
    fun savedPickListsAreReadBackForTheDialogs() = runBlocking {
        val db = PRDatabase.getDatabase(context)
        // The process's one database, as a phone that has not synced: earlier tests' sign-ins left their
        // lists and sync keys in it, and a list deleted below would not come back at the next sign-in.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { db.clearAllTables() }
        db.pickListDao().insert(
            arrayOf(
                pick("d1", "District", "Central"),
                pick("d2", "District", "Kowloon"),
                pick("f1", "Facing", "South"),
                pick("r1", "Region", "Asia"),
                pick("c1", "Region", "Hong Kong", parent = "r1"),
                pick("a1", "Region", "Wan Chai", parent = "c1"),
                pick("x1", "District", "Old", type = "Other")
            )
        )
        db.metaPickListDao().insert(
            arrayOf(
                MetaPickListData("m1", true, "Status", "Active", "A", null, "Active"),
                MetaPickListData("m2", false, "Status", "Closed", "C", null, "Closed"),
                MetaPickListData("m3", false, "Stage", "New", "N", null, "New")
            )
        )
        // Saving the same list again replaces the rows instead of failing.
        db.pickListDao().insert(arrayOf(pick("d2", "District", "Kowloon East")))

        val districts = DatabaseUtil.queryDBPickListByFieldsAsync(context, arrayOf("District"))
        assertEquals(setOf("Central", "Kowloon East", "Old"), districts.map { it.valueC }.toSet())
        assertEquals(listOf("Central"), DatabaseUtil.getPickListData(context, arrayOf("d1", "x1"), "Picklist").map { it.valueC })
        assertEquals("South", DatabaseUtil.getSingleData(context, "f1", "Picklist")!!.valueC)
        assertNull(DatabaseUtil.getSingleData(context, "f1", "Other"))

        val statuses = DatabaseUtil.getMetaPickListByFields(context, arrayOf("Status"))
        assertEquals(listOf("Active", "Closed"), statuses.mapNotNull { it.customLabel }.sorted())
        assertEquals(true, statuses.first { it.id == "m1" }.defaultC)

        val tree = DatabaseUtil.getLeveledPickListData(context, arrayOf("a1"), "Region")
        val lv1 = tree.level1.single()
        assertEquals("Asia", lv1.parent)
        assertEquals("Hong Kong", lv1.level2.single().parent)
        assertEquals(setOf("Wan Chai"), lv1.level2.single().level3)

        db.pickListDao().deleteAll()
        assertEquals(0, db.pickListDao().getCount())
        // The database is opened once per process.
        assertEquals(db, PRDatabase.getDatabase(context))
    }
}
