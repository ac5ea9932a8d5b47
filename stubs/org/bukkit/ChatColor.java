// Stand-in for Bukkit's ChatColor: only the translation of alternate colour codes.
package org.bukkit;

public final class ChatColor {

    /**
     * The given character followed by 0-9, a-f, k-o or r, in either case, becomes '§' and that
     * character in lower case.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1) {
                chars[i] = '§';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
