/*
 * Checks by reflection that every constant in R's nested classes has 0x7f as its top byte, one
 * second byte per class unique across classes, and no repeated value.
 */
package com.sellerex.books7727;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackagedTypedAndDistinct() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field f : c.getDeclaredFields()) {
                // A null receiver only works for static int fields; any other field makes getInt
                // throw and fails the test.
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes the class's type byte, e.g. 0x7f020001 gives 0x02, and
                    // later fields must match it.
                    type = (id >> 16) & 0xff;
                    assertTrue(name + " shares its type byte", types.add(type));
                }
                assertEquals(name, (int) type, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Stops the test passing vacuously when R declares no fields.
        assertTrue(ids.size() > 0);
    }
}
