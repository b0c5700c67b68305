/*
 * Interface extending op5 with a default handleDefault that returns x45.a for any message, and an
 * abstract handleRequest declared to throw MalformedURLException.
 */
package unnamed;

import java.net.MalformedURLException;

public interface UrlRequestHandler extends op5 {
    default Object handleDefault(dramerex.m21 message, wy3 session, ov0 continuation) {
        return x45.a;
    }

    Object handleRequest(dramerex.ik3 request, dramerex.l2 config, wy3 session, ov0 continuation)
            throws MalformedURLException;
}
