/*
 * Holds one ResponseInfo in a static field that any code can read or replace.
 */
package app.service;

import app.welvatra.ResponseInfo;

public final class ServiceHolder{
    public static ResponseInfo service;
}
