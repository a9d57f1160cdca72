package com.fentenix.alpha.utils.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

/** The pay SDK's amount rules, "TYPE:rule" with amounts in yuan held in fen (plain JUnit). */
public class RuleFactoryTest {
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void onlySet(RuleSet set, Object rule) {
        int count = 0;
        for (Object r : new Object[]{set.rangeRule, set.intRangeRule, set.enumRule, set.multiRule}) if (r != null) count++;
        assertEquals(rule == null ? 0 : 1, count);
    }

    @Test
    public void rangeKeepsOnlyTheUpperBound() throws Exception {
        RuleSet set = RuleFactory.create("RANGE:200-1000");
        onlySet(set, set.rangeRule);
        assertEquals("RANGE", field(set, "type"));
        assertEquals(100000, field(set.rangeRule, "max"));

        RuleSet ints = RuleFactory.create("IRANGE:200-1000");
        onlySet(ints, ints.intRangeRule);
        assertEquals(20000, field(ints.intRangeRule, "min"));
        assertEquals(100000, field(ints.intRangeRule, "max"));
        // No dash (or a leading one) gives no bounds.
        assertEquals(0, field(RuleFactory.create("RANGE:1000").rangeRule, "max"));
        assertEquals(0, field(RuleFactory.create("IRANGE:-5").intRangeRule, "max"));
    }

    @Test
    public void enumValuesAreSortedWithTheirBounds() throws Exception {
        RuleSet set = RuleFactory.create("ENUM:100,5,10");
        onlySet(set, set.enumRule);
        assertEquals(Arrays.asList(500, 1000, 10000), field(set.enumRule, "values"));
        assertEquals(500, field(set.enumRule, "minValue"));
        assertEquals(10000, field(set.enumRule, "maxValue"));
    }

    @Test
    public void multiNestsTheRestAsARule() throws Exception {
        RuleSet set = RuleFactory.create("MULTI:ENUM:1,2");
        onlySet(set, set.multiRule);
        RuleSet nested = (RuleSet) field(set.multiRule, "rule");
        assertEquals("ENUM", field(nested, "type"));
        assertEquals(Arrays.asList(100, 200), field(nested.enumRule, "values"));
    }

    @Test
    public void noTypeOrAnUnknownOneSetsNoRule() throws Exception {
        for (String text : new String[]{null, "", "RANGE", ":1-5"}) {
            RuleSet set = RuleFactory.create(text);
            assertNotNull(set);
            assertEquals("NULL", field(set, "type"));
            onlySet(set, null);
        }
        RuleSet unknown = RuleFactory.create("DAILY:1-5");
        assertEquals("DAILY", field(unknown, "type"));
        onlySet(unknown, null);
    }
}
