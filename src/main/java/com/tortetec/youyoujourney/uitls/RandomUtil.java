/*
 * Builds random strings from one shared java.util.Random.
 */
package com.tortetec.youyoujourney.uitls;

import java.util.Random;

public class RandomUtil {

    public static Random random = new Random();

    /**
     * Randomly generate a numeric string
     */
    public static String randomNumericString() {
        // Produces a decimal number from 0 to 2147483646 with no padding, so the length varies.
        return String.valueOf(random.nextInt(Integer.MAX_VALUE));
    }


    public static String randomLetters(int letterLength) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < letterLength; i++) {
            int poneToLast = random.nextInt(26);
            // Adding 65 maps 0..25 onto 'A'..'Z', so the result is uppercase letters only.
            buffer.append((char) (poneToLast + 65));
        }

        return buffer.toString();
    }

}
