/*
 * Declares if__2, an interface with no members, so implementing it requires no methods.
 */
package zlc.season.butterfly;

public interface if__2  {
}
