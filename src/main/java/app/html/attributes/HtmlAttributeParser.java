/*
 * Reads the attributes of the tag being parsed into a name-to-value map, using reflection on
 * private fields. It follows the reader's current element to its attribute holder, then reads that
 * holder's flat string array and attribute count. The tag and output arguments are not used. If an
 * expected field is missing or inaccessible, the stack trace is printed and the map built so far,
 * usually empty, is returned.
 */
package app.html.attributes;

import android.text.Editable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

public class HtmlAttributeParser {
    // Reads the current tag's attributes from the parser's internal element via reflection.
    public static Map<String, String> parseAttributes(String tag, Editable output, XMLReader xmlReader) {
        Map<String, String> attributes = new HashMap<>();
        try {
            // getDeclaredField looks only at the reader's concrete class, not its superclasses, so
            // the field must be declared there.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);

            // Each attribute occupies five slots: the name is at offset 1 and the value at offset 4.
            for (int i = 0; i < len; i++) {
                // Example: with two attributes, names come from indices 1 and 6 and values from 4
                // and 9; a repeated name keeps the last value.
                attributes.put(data[(i * 5) + 1], data[(i * 5) + 4]);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return attributes;
    }


}
