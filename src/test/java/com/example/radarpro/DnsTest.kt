/*
 * Drives the DNS page and the add and edit sheet inside a real MainActivity, checks what reaches
 * preferences, the notification and the VPN builder, and tests DnsRepository and AddDnsViewModel
 * rules directly. until asserts that a condition comes true, while idle only lets time pass.
 * Stored DNS lists are compared as the raw "dnsUser" string, where each entry is
 * id*name*dns1*dns2*default followed by "#".
 */
package com.example.radarpro

import android.app.*
import android.content.Context
import android.content.Intent
import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.radarpro.data.model.DnsDto
import com.example.radarpro.services.dns.DnsService
import com.example.radarpro.stub.ApiServer
import com.example.radarpro.stub.ShadowVpnBuilder
import com.example.radarpro.ui.addDns.AddDnsFragment
import com.example.radarpro.ui.addDns.AddDnsUiState.*
import com.example.radarpro.ui.bottom_sheet.BottomSheetAddDns
import com.example.radarpro.ui.home.HomeFragment
import com.example.radarpro.ui.main.MainActivity
import com.example.radarpro.viewmodel.AddDnsViewModel
import com.example.radarpro.viewmodel.HomeDnsViewModel
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** The DNS page, the add/edit/remove sheet, DnsService, DnsRepository and validation. */
@RunWith(RobolectricTestRunner::class)
class DnsTest {
    private lateinit var server: ApiServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = RadarApp.component(app).provideDnsRepositoryProvider.get()
    // Reads the raw stored string, null when the key was never written.
    private fun pref(key: String) = app.getSharedPreferences("radarpro", Context.MODE_PRIVATE).getString(key, null)
    private fun until(done: () -> Boolean) = assertTrue(AppDriver.waitFor(done = done))
    // The condition never holds, so this runs the looper and services for the full ms.
    private fun idle(ms: Long = 300) = AppDriver.waitFor(ms) { false }
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
    private fun type(root: View, vararg idText: Pair<Int, String>) = idText.forEach { root.findViewById<TextView>(it.first).text = it.second }
    private fun tap(root: View, id: Int) = root.findViewById<View>(id).performClick()
    // Waits first so a toast posted to the main looper has been shown.
    private fun toast() = idle().let { ShadowToast.getTextOfLatestToast() }
    private fun seed(name: String, default: Boolean = false) = repo.add(DnsDto(name, "9.9.9.9", "", default)).let { repo.get().last().id }
    private inline fun <reified T> MainActivity.find() = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Before fun setUp() {
        server = AppDriver.startServer()
        // Cleared so a test sees only tunnels it established itself.
        ShadowVpnBuilder.established = null
    }

    @After fun tearDown() {
        // Services a test left running are destroyed and the DNS thread gets time to end, so none
        // spills into the next test.
        AppDriver.services.values.forEach { it.onDestroy() }
        AppDriver.services.clear()
        Thread.getAllStackTraces().keys.filter { it.name == "RadarPlusDNS" }.forEach { it.join(3000) }
        server.stop()
    }

    private fun openDnsPage(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { main.find<HomeFragment>()?.isResumed == true }
        // The DNS page is the second page of the home pager.
        main.find<HomeFragment>()!!.binding.viewPager.currentItem = 1
        // Waits for the add button too, since openSheet taps it and needs it enabled.
        until { page(main).isResumed && main.binding.btnAdd.isEnabled }
        idle(500)
        return main
    }

    private fun page(main: MainActivity) = main.find<HomeFragment>()!!.homeDnsFragment

    private fun openSheet(main: MainActivity): View {
        main.binding.btnAdd.performClick()
        // The form is the sheet's first child fragment, looked up anew each time because it exists
        // only after the tap.
        fun form() = main.find<BottomSheetAddDns>()?.childFragmentManager?.fragments?.firstOrNull() as AddDnsFragment?
        until { form()?.isResumed == true }
        idle()
        return form()!!.requireView()
    }

    /** Opens the "select DNS" dialog, checks its rows and taps [name]. */
    private fun choose(selection: View, rows: List<String>, name: String) {
        selection.performClick()
        val recycler = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
        // Rows appear only after layout, so the wait ensures every expected row exists before
        // titles are read.
        until { recycler.childCount == rows.size }
        assertEquals(rows, rows.indices.map { text(recycler.getChildAt(it), R.id.txtTitle) })
        // Taps by index in rows, so rows must list the titles in display order.
        recycler.getChildAt(rows.indexOf(name)).performClick()
        idle()
    }

    @Test
    fun addThenList() {
        val main = openDnsPage()
        val sheet = openSheet(main)
        type(sheet, R.id.txtName to "Home", R.id.txtDns1 to "1.1.1.1", R.id.txtDns2 to "1.0.0.1")
        // Tapping the switch's first child makes the entry the default, the true at the end of the
        // stored entry.
        sheet.findViewById<ViewGroup>(R.id.switchLayout).getChildAt(0).performClick()
        tap(sheet, R.id.btnSubmit)
        assertEquals("DNS added", toast())
        // Index 1 because index 0 of get() is the built-in entry.
        assertEquals("${repo.get()[1].id}*Home*1.1.1.1*1.0.0.1*true#", pref("dnsUser"))

        tap(main.find<BottomSheetAddDns>()!!.requireView(), R.id.btnDownSheet)
        val selection = page(main).binding.txtSelection
        // Closing the sheet leaves the page showing the new default entry.
        until { selection.text.toString() == "Home" }
        choose(selection, listOf("Built-in DNS", "Home"), "Built-in DNS")
        assertEquals("Built-in DNS", selection.text.toString())
    }

    @Test
    fun edit() {
        val id = seed("Home")
        val sheet = openSheet(openDnsPage())
        // The sheet's list puts "Add new DNS" before the entries the page shows.
        choose(sheet.findViewById(R.id.txtSelection), listOf("Add new DNS", "Built-in DNS", "Home"), "Home")
        assertEquals(listOf("Home", "9.9.9.9", "Update", "Remove"),
            listOf(R.id.txtName, R.id.txtDns1, R.id.btnSubmit, R.id.btnRemove).map { text(sheet, it) })
        type(sheet, R.id.txtName to "Office", R.id.txtDns2 to "149.112.112.112")
        tap(sheet, R.id.btnSubmit)
        assertEquals("DNS updated", toast())
        assertEquals("$id*Office*9.9.9.9*149.112.112.112*false#", pref("dnsUser"))
    }

    @Test
    fun removeAndBuiltIn() {
        seed("Home")
        val sheet = openSheet(openDnsPage())
        val rows = listOf("Add new DNS", "Built-in DNS", "Home")
        choose(sheet.findViewById(R.id.txtSelection), rows, "Built-in DNS")
        // The built-in entry cannot be edited or removed, so both buttons are hidden.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.btnSubmit, R.id.btnRemove).map { sheet.findViewById<View>(it).visibility })

        choose(sheet.findViewById(R.id.txtSelection), rows, "Home")
        tap(sheet, R.id.btnRemove)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Remove", "Remove the DNS Home ?", "Cancel", "Accept"), AppDriver.texts(dialog.window!!.decorView))
        dialog.findViewById<View>(R.id.positive).performClick()
        idle()
        // Removing the last entry leaves an empty string, not an absent key.
        assertEquals("", pref("dnsUser"))
        assertEquals("Add new DNS", text(sheet, R.id.txtSelection))
    }

    @Test
    fun dnsOnAndOff() {
        val id = seed("Home", default = true)
        val main = openDnsPage()
        val start = page(main).binding.btnStart
        fun image() = shadowOf(start.drawable).createdFromResId
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))

        start.performClick()
        // The icon turns to connecting on the click itself, before the service runs.
        assertEquals(R.drawable.ic_dns_connecting, image())
        until { image() == R.drawable.ic_dns_connected }
        val n = nm.allNotifications.single()
        assertEquals("Home", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Stop", n.actions.single().title)
        // Starting DNS stores the active entry's name and servers under the keys UserManagerApp
        // reads, plus its id as the last active one.
        assertEquals(listOf("Home", "9.9.9.9", "", id), listOf("dnsName", "dns1", "dns2", "idLastActiveDns").map { pref(it) })
        // The established tunnel carries the entry's DNS server, and the empty second one is left
        // out.
        until { ShadowVpnBuilder.established == listOf("9.9.9.9") }

        start.performClick()
        until { image() == R.drawable.ic_dns_disconnect }
        assertTrue(nm.allNotifications.isEmpty())
        // Stopping removes the notification and clears the last-active id.
        assertNull(repo.getLastActiveDns())
    }

    @Test
    fun withoutVpnConsentTheDnsStopsAgain() {
        RadarApp.component(app).provideUserManagerAppProvider.get().saveDns("Home", "9.9.9.9", "")
        // A non-null prepare result means Android still wants consent, which never comes here.
        ShadowVpnService.setPrepareResult(Intent())
        RadarApp.component(app).provideDnsUtilProvider.get().activate()
        // Waiting for the service to exist first proves it started, so the next wait shows it
        // stopped on its own.
        until { DnsService::class.java in AppDriver.services }
        until { !DnsService.isActivated() }
        assertNull(ShadowVpnBuilder.established)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun theRequestedEntryIsNamedEvenAtTheSelectedPosition() {
        val c = RadarApp.component(app)
        val vm = HomeDnsViewModel(repo, c.provideUserManagerAppProvider.get(), c.provideDnsUtilProvider.get(), c.provideVpnUtilProvider.get())
        // "-1" is the built-in entry's id, the same one setDefault uses for it below.
        vm.loadDns("-1")
        until { vm.selectLocationText.get() == "Built-in DNS" }
    }

    @Test
    fun repositoryRules() {
        val a = seed("A", default = true)
        val b = seed("B", default = true)
        // Adding B as default clears A's flag, so at most one entry is the default.
        assertEquals("$a*A*9.9.9.9**false#$b*B*9.9.9.9**true#", pref("dnsUser"))
        // The sheet's list prepends "-2" for adding and "-1" for the built-in entry.
        assertEquals(listOf("-2", "-1", a, b), repo.getForAddNewDns().map { it.id })
        // getPosById counts in get(), where b sits at 2 after the built-in entry and a; getByPos
        // indexes the sheet's list, where b is at 3.
        assertEquals(listOf(2, 2), listOf(repo.getPosById(b), repo.getDefaultDnsPosition()))
        assertEquals(b, repo.getByPos(3)!!.id)

        fun defaults() = repo.get().drop(1).map { it.id to it.default }
        // Updating an entry to default moves the flag to it.
        repo.update(a, DnsDto("A2", "8.8.8.8", "", true))
        assertEquals(listOf(a to true, b to false), defaults())
        repo.setDefault(b)
        assertEquals(listOf(a to false, b to true), defaults())
        repo.setDefault("-1")
        assertEquals(0, repo.getDefaultDnsPosition())

        // Setting and then reading the last-active id round-trips both an id and null.
        assertEquals(listOf(b, null), listOf(b, null).map { repo.setLastActiveDns(it); repo.getLastActiveDns() })
    }

    @Test
    fun validationRules() {
        val vm = AddDnsViewModel(repo)
        fun save(name: String, dns1: String, dns2: String = ""): Any {
            vm.name.set(name); vm.dns1.set(dns1); vm.dns2.set(dns2)
            return vm.saveDns().let { vm.uiState.value }
        }
        val badDns = ErrorValidation(R.string.incorrect_dns)
        // An empty name is rejected with its own message, distinct from a bad server.
        assertEquals(ErrorValidation(R.string.incorrect_name), save("", "1.1.1.1"))
        // dns1 must be four dot-separated numbers from 0 to 255: empty, three parts, 256 and a
        // letter all fail.
        for (dns1 in listOf("", "1.1.1", "1.1.1.256", "1.1.1.x")) assertEquals(badDns, save("A", dns1))
        // dns2 may be empty, but when given it follows the same rule.
        assertEquals(badDns, save("A", "1.1.1.1", "8.8.8"))
        assertEquals(SaveItem, save("A", "1.1.1.1"))
        // Persian and Arabic-Indic digits are accepted and stored as the ASCII addresses checked
        // next.
        assertEquals(SaveItem, save("B", "۱۰.۰.۰.۲۵۵", "٨.٨.٤.٤"))
        assertEquals(listOf("1.1.1.1" to "", "10.0.0.255" to "8.8.4.4"), repo.get().drop(1).map { it.dns1 to it.dns2 })
    }
}
