/*
 * Builds per-class change reports and checks the HTML they produce. ReportWriter hands out one
 * ClassChangeReport per class name through reportFor, and writeTo writes an index page plus one
 * page per changed class in a subfolder. The second test makes a ClassChangeReport on its own and
 * renders buildReport() into a string.
 */
package html.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dex.model.TypeName;

public class ReportWriterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String read(File file) throws Exception {
        return Files.readString(file.toPath());
    }

    @Test
    public void reportListsRenamedMethodsAllocationsAndBaseClassAndSkipsUnchangedClass() throws Exception {
        ReportWriter writer = new ReportWriter();
        ClassChangeReport screen = writer.reportFor(new TypeName("demo.Screen"));
        screen.addRenamedMethod("onCreate", "(Landroid/os/Bundle;)V", "onTrackedCreate", "(Landroid/os/Bundle;)V");
        screen.recordAllocation(new TypeName("java.util.ArrayList"), new TypeName("java.util.LinkedList"));
        // reportFor with an equal name returns the report already made, so this allocation lands
        // on screen again and its count becomes 2.
        writer.reportFor(new TypeName("demo.Screen"))
                .recordAllocation(new TypeName("java.util.ArrayList"), new TypeName("java.util.LinkedList"));
        screen.setSuperclassChange(new TypeName("android.app.Activity"), new TypeName("demo.TrackedActivity"));
        // Nothing is recorded for this class, so it is left out of the index and gets no page.
        writer.reportFor(new TypeName("demo.Plain"));

        File out = tmp.getRoot();
        writer.writeTo(out);

        String index = read(new File(out, "IntuneMAMBuildReport.html"));
        // Links are relative to the index, pointing into the subfolder at the dotted class name
        // plus .html.
        assertTrue(index.contains("<a href=\"IntuneReportClasses/demo.Screen.html\">demo.Screen</a>"));
        assertFalse(index.contains("demo.Plain"));
        assertFalse(new File(out, "IntuneReportClasses/demo.Plain.html").exists());

        String page = read(new File(out, "IntuneReportClasses/demo.Screen.html"));
        assertTrue(page.startsWith("<html><head><meta http-equiv=\"Content-Type\""));
        assertTrue(page.contains("<p>Base class android.app.Activity changed to demo.TrackedActivity</p>"));
        // Descriptors print as Java-like signatures with simple class names, so onCreate with
        // (Landroid/os/Bundle;)V shows as void onCreate(Bundle).
        assertTrue(page.contains("<h2>Renamed Methods</h2><table><tr><td>void onCreate(Bundle)</td>"
                + "<td>\u2192</td><td>void onTrackedCreate(Bundle)</td></tr></table>"));
        assertTrue(page.contains("<h2>Changed allocations</h2>"));
        // The last cell counts how many times this allocation change was recorded.
        assertTrue(page.contains("<tr><td>java.util.ArrayList</td><td>\u2192</td><td>java.util.LinkedList</td><td>2</td></tr>"));
    }

    @Test
    public void rewrittenCallsShowOwnersAndSelfMappedCallsAreNoChange() throws Exception {
        ClassChangeReport report = new ClassChangeReport(new TypeName("demo.Screen"));
        ClassChangeReport.MethodRef same = new ClassChangeReport.MethodRef("android.app.Activity", "finish", "()V");
        // A rewrite to an identical method is not a change.
        report.recordRewrite(same, new ClassChangeReport.MethodRef("android.app.Activity", "finish", "()V"));
        assertTrue(report.hasNoChanges());

        report.recordRewrite(new ClassChangeReport.MethodRef("Landroid/content/Context;", "getSystemService",
                        "(Ljava/lang/String;)Ljava/lang/Object;"),
                new ClassChangeReport.MethodRef("Ldemo/Services;", "lookup", "([ILjava/lang/String;)J"));
        assertFalse(report.hasNoChanges());

        java.io.StringWriter html = new java.io.StringWriter();
        report.buildReport().write(html);
        assertTrue(html.toString().contains("<td>Object Context.getSystemService(String)</td><td>\u2192</td>"
                + "<td>long Services.lookup(int[], String)</td><td>1</td>"));
    }
}
