/*
 * Lists the two HTTP request methods, GET and POST.
 */
package ae.lanlerex.sport.data.api;

public enum Method {
    GET, POST
}
