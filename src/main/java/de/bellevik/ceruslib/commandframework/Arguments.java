/*
 * Holds the argument array as given, uncopied; get throws ArrayIndexOutOfBoundsException for an
 * index outside 0 to size()-1.
 */
package de.bellevik.ceruslib.commandframework;

/**
 * The words typed after a command's label.
 */
public class Arguments {

    private final String[] arguments;

    public Arguments(String[] arguments) {
        this.arguments = arguments;
    }

    public int size() {
        return this.arguments.length;
    }

    public String get(int index) {
        return this.arguments[index];
    }
}
