/*
 * Pair of two strings set in the constructor. Both fields stay public and can be reassigned.
 */
package app.circle.model;

public class KeyValue {

    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
