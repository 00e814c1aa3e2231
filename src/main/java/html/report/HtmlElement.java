/*
 * Builds an HTML tree in memory and serializes it. Most helper methods create a child with an end
 * tag and return that child, so callers nest by chaining, while attr and setText return the
 * element itself. write walks the tree depth first, emitting the opening tag with attributes, then
 * the text, then each child in insertion order, then the closing tag.
 */
package html.report;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class HtmlElement {
    private List<HtmlElement> children;
    private List<String> attributes;
    private String text;

    private final String tag;
    private final boolean hasEndTag;

    public HtmlElement(String tagName) {
        this(tagName, true);
    }

    public HtmlElement(String tagName, boolean hasEndTag) {
        children = new ArrayList<>();
        attributes = new ArrayList<>();
        text = null;
        this.tag = tagName;
        this.hasEndTag = hasEndTag;
    }

    /**
     * Passing false for hasEndTag produces a tag that write never closes.
     */
    public HtmlElement addChild(String tagName, boolean hasEndTag) {
        HtmlElement child = new HtmlElement(tagName, hasEndTag);
        children.add(child);
        return child;
    }

    /**
     * Adds an element built elsewhere as the last child.
     */
    public void append(HtmlElement children) {
        this.children.add(children);
    }

    private HtmlElement newChild(String tag) {
        return addChild(tag, true);
    }

    public HtmlElement attr(String name, String value) {
        // Stored as ready text name="value"; write prints attributes in the order added, each
        // preceded by a space.
        attributes.add(name + "=\"" + value +"\"");
        return this;
    }

    public HtmlElement body() {
        return newChild("body");
    }

    public HtmlElement heading1(String heading) {
        return newChild("h1").setText(heading);
    }

    public HtmlElement heading2(String heading) {
        return newChild("h2").setText(heading);
    }

    public HtmlElement listItem() {
        return newChild("li");
    }

    public HtmlElement link(String destinationFile, String label) {
        return newChild("a").attr("href", destinationFile).setText(label);
    }

    public HtmlElement meta() {
        return newChild("meta");
    }

    public HtmlElement paragraph(String content) {
        return newChild("p").setText(content);
    }

    public HtmlElement table() {
        return newChild("table");
    }

    public HtmlElement cell(String content) {
        return newChild("td").setText(content);
    }

    public HtmlElement headerCell(String content) {
        return newChild("th").setText(content);
    }

    public HtmlElement row() {
        return newChild("tr");
    }

    public HtmlElement unorderedList() {
        return newChild("ul");
    }

    /**
     * Replaces any earlier text; write prints it before all children, so a parent's text comes
     * ahead of its child elements.
     */
    public HtmlElement setText(String s) {
        text = s;
        return this;
    }

    /**
     * For p with attribute class x and text hi this writes <p class="x">hi</p>.
     */
    public void write(Writer writer) throws IOException {
        writer.write("<" + tag);
        for (String attr: attributes) {
            writer.write(" " + attr);
        }
        writer.write(">");
        if (text != null) {
            writer.write(text);
        }
        for (HtmlElement child: children) {
            child.write(writer);
        }
        if (hasEndTag) {
            writer.write("</" + tag + ">");
        }
    }
}
