package C5;

/**
 * The receipt filter as a bitmask: 4 winning, 2 drawn and not winning, 1 not drawn yet (or
 * expired). 0 is no filter.
 */
public class FilterState {

    public int mask;
}
