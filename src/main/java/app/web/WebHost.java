/*
 * Declares a single nested, empty HostCallback interface and no methods.
 */
package app.web;

@SuppressWarnings("unused")
public interface WebHost {

  interface HostCallback {}

}
