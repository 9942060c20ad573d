/*
 * Component that draws text as one or more lines in a single font. onSizeChanged rebuilds the
 * lines from text, broken by words when wrap is set, then measures them to set the item's size.
 * paintText later draws each line at that line's offset, aligned by centered. An item built from a
 * Vector has no text, so its lines are kept as given.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextItem extends Component {
    public String text;
    public Vector lines;
    public Font font = UiUtils.plainFont;
    public boolean wrap;
    public boolean compact;
    // where the lines stand in the item: 0 left, 1 right, 2 centre
    public int centered;
    public int padding;

    public TextItem(String text) {
        this(text, 0);
    }

    public TextItem(String text, int centered) {
        this.text = text;
        this.centered = centered;
    }

    // Lines already wrapped
    public TextItem(Vector lines) {
        this.lines = lines;
    }

    public final String getText() {
        return text;
    }

    public final Vector getLines() {
        return lines;
    }

    public final TextItem setFont(Font font) {
        this.font = font != null ? font : UiUtils.plainFont;
        return this;
    }

    public final TextItem setWrap(boolean wrap) {
        this.wrap = wrap;
        return this;
    }

    public final TextItem setCentered(int centered) {
        this.centered = centered;
        return this;
    }

    // Compact lines stand without spacing between them
    public final void setCompact(boolean compact) {
        this.compact = compact;
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Each line takes the font height plus 2 pixels of spacing, unless compact is set.
     */
    private int lineHeight() {
        return font.getHeight() + (compact ? 0 : 2);
    }

    protected void onSizeChanged(int maxWidth, int maxHeight) {
        if (text != null) {
            lines = new Vector();
            if (wrap) {
                wrapText(maxWidth - 2 * padding);
            } else {
                lines.addElement(text);
            }
        }
        int width = 0;
        for (int i = 0; i < lines.size(); i++) {
            width = Math.max(width, font.stringWidth((String) lines.elementAt(i)));
        }
        // With wrap, the item takes the full offered width. Otherwise it takes the widest line
        // plus padding on both sides, capped at that width. For example, 2 lines with a font
        // height of 12, not compact, and padding 3 give a height of 2 * 14 + 6 = 34.
        setSize(wrap ? maxWidth : Math.min(maxWidth, width + 2 * padding), lines.size() * lineHeight() + 2 * padding);
    }

    // Breaks the text into lines of whole words that fit the width
    private void wrapText(int width) {
        StringBuffer line = new StringBuffer();
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            // The check needs a line that is not empty, so a word wider than the width still goes
            // on a line of its own rather than being lost.
            if (line.length() > 0 && font.stringWidth(line.toString() + " " + word) > width) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
            // This skips the space. After the last word, start passes the end and the loop stops.
            start = end + 1;
        }
        if (line.length() > 0) {
            lines.addElement(line.toString());
        }
    }

    /**
     * The text is drawn from the children-painting step.
     */
    protected void paintChildren(Graphics g) {
        paintText(g);
    }

    protected void paintText(Graphics g) {
        if (lines == null) {
            return;
        }
        g.setFont(font);
        int x = getX() + padding;
        int anchor = Graphics.LEFT | Graphics.TOP;
        if (centered == 2) {
            // Centred lines anchor at the midpoint, and right-aligned lines anchor at the right
            // edge minus padding.
            x = getX() + getWidth() / 2;
            anchor = Graphics.HCENTER | Graphics.TOP;
        } else if (centered == 1) {
            x = getX() + getWidth() - padding;
            anchor = Graphics.RIGHT | Graphics.TOP;
        }
        for (int i = 0; i < lines.size(); i++) {
            // Line i starts at the top plus padding plus i line heights. For example, i = 2 with a
            // line height of 14 and padding 3 lands at getY() + 31.
            g.drawString((String) lines.elementAt(i), x, getY() + padding + i * lineHeight(), anchor);
        }
    }
}
