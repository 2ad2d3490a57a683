/*
 * Uses reflection over R's nested classes to check that every id has top byte 0x7f, shares one
 * type byte per class, and is unique across all classes.
 */
package com.ralnerex.science14458;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInPackageWithOneTypeByteEachAndNoRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Field[] fields = kind.getDeclaredFields();
            // The type byte is bits 16 to 23, read from the first field; for example, 0x7f020001
            // yields 0x02.
            int type = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(kind.getSimpleName(), types.add(type));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, type, id >>> 16 & 0xff);
                assertTrue(name, ids.add(id));
            }
        }
        // Since each class adds a distinct type, this requires exactly eight nested classes.
        assertEquals(8, types.size());
    }
}
