/*
 * Declares throw__2, an interface with no members, so implementing it requires no methods.
 */
package zlc.season.butterfly;

public interface throw__2  {
}
