import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build helper (run by maven-antrun-plugin as a single-file Java program).
 *
 * The first commit's R.java (src/main/resource-ids) lists the app's resource ids. aapt makes the R class that is
 * compiled; this writes OUT_DIR/values/public.xml and ids.xml from that R.java, so that aapt gives every one of
 * those resources the same id as before and literal ids in the code keep naming the same resource.
 * Style fields name styles with dots (AppTheme_ActionBar is AppTheme.ActionBar); the navigation graph lives in res/xml.
 *
 * usage: java PinResourceIds.java R_JAVA OUT_DIR
 */
public class PinResourceIds {
    public static void main(String[] args) throws Exception {
        // Each match is either a nested class header, whose name is the resource type, or a field
        // written exactly as int name=0x…; with no spaces and lower-case hex.
        Matcher m = Pattern.compile("class (\\w+)|int (\\w+)=(0x[0-9a-f]+);").matcher(Files.readString(Path.of(args[0])));
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
        String type = null;
        while (m.find()) {
            // Navigation fields are pinned as type xml, because the navigation graph lives in
            // res/xml.
            if (m.group(1) != null) { type = m.group(1).equals("navigation") ? "xml" : m.group(1); continue; }
            // R.java writes a dot in a style name as '_', so AppTheme_ActionBar is pinned as
            // AppTheme.ActionBar.
            String name = type.equals("style") ? m.group(2).replace('_', '.') : m.group(2);
            pub.append("    <public type=\"").append(type).append("\" name=\"").append(name)
               .append("\" id=\"").append(m.group(3)).append("\"/>\n");
            // Each id is also declared in ids.xml, so its pinned id exists even when no layout
            // creates it.
            if (type.equals("id")) ids.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
        }
        // This also creates OUT_DIR when needed, and both files are rewritten on every run.
        Path values = Files.createDirectories(Path.of(args[1], "values"));
        Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n"));
        Files.writeString(values.resolve("ids.xml"), ids.append("</resources>\n"));
    }
}
