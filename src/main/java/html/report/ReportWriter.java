/*
 * Keeps one ClassChangeReport per type and writes them out as HTML. reportFor creates a report on
 * first request and returns the same one afterwards, so callers can record changes for a class
 * from many places. writeTo sorts the reports by class name, writes one page per report that has
 * changes into a subdirectory, and lists links to those pages on an index page written last.
 */
package html.report;

import dex.model.TypeName;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportWriter {

    private Map<TypeName, ClassChangeReport> classReports;

    public ReportWriter() {
        classReports = new HashMap<>();
    }

    private HtmlElement header() {
        HtmlElement head = new HtmlElement("head");
        head.meta()
                .attr("http-equiv", "Content-Type")
                .attr("content", "text/html;charset=UTF-8");
        return head;
    }

    public ClassChangeReport reportFor(TypeName type) {
        // TypeName hashes by descriptor, so a dotted name and its descriptor select the same
        // report.
        return classReports.computeIfAbsent(type, t -> new ClassChangeReport(t));
    }

    public void writeTo(File outputDirectory) throws IOException {
        File outputDir = new File(outputDirectory, "IntuneReportClasses");
        outputDir.mkdirs();

        HtmlElement root = new HtmlElement("html");
        root.append(header());
        HtmlElement body = root.body();
        body.setText("The Intune MAM build plugin changed the following classes:");
        HtmlElement list = body.unorderedList();

        List<ClassChangeReport> sorted = new ArrayList<>();
        sorted.addAll(classReports.values());
        Collections.sort(sorted);

        for (ClassChangeReport classReport: sorted) {
            if (classReport.hasNoChanges()) {
                continue;
            }

            HtmlElement classRoot = new HtmlElement("html");
            classRoot.append(header());
            HtmlElement builtReport = classReport.buildReport();
            classRoot.body().append(builtReport);

            String classPath = classReport.getType().getName() + ".html";
            File localPath = new File(outputDir, classPath);

            // The finally block closes the file even when writing throws.
            FileWriter writer = new FileWriter(localPath);
            try {
                classRoot.write(writer);
            } finally {
                writer.close();
            }

            // The link uses the subdirectory name plus file name, relative to the index page that
            // sits in outputDirectory.
            File htmlRelativePath = new File(outputDir.getName(), classPath);

            HtmlElement row = list.listItem();
            row.link(htmlRelativePath.getPath(), classReport.getType().getName());
        }

        // Written after the loop so the list already holds a link to every class page.
        File rootReportPath = new File(outputDirectory, "IntuneMAMBuildReport.html");

        FileWriter writer = new FileWriter(rootReportPath);
        try {
            root.write(writer);
        } finally {
            writer.close();
        }
    }
}
