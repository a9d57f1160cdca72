/*
 * Returns a uniformly random integer between lb and ub, both included.
 */
package com.meldatra.tmyl.util;

import java.util.Random;

public final class RandomUtils {
    private static Random random = new Random();

    public static Integer randomInt(Integer lb, Integer ub) {
        if (lb.intValue() > ub.intValue())
            throw (new RuntimeException(lb + ">" + ub));

        if (lb.equals(ub))
            return lb;

        // Example: lb 3 and ub 5 give nextInt(3), which is 0 to 2, plus 3, so 3 to 5.
        return random.nextInt(ub.intValue() - lb.intValue() + 1) + lb.intValue();
    }
}
