/*
 * Singleton encoder that writes one session's twelve values into a wa3 context, each under an ej1
 * descriptor created from its field name, in declaration order.
 */
package unnamed;

import java.io.IOException;

/**
 * 编码会话数据
 */
public final class wr implements va3 {
    public static final wr a = new wr();
    public static final ej1 b = ej1.c("generator");
    public static final ej1 c = ej1.c("identifier");
    public static final ej1 d = ej1.c("appQualitySessionId");
    public static final ej1 e = ej1.c("startedAt");
    public static final ej1 f = ej1.c("endedAt");
    public static final ej1 g = ej1.c("crashed");
    public static final ej1 h = ej1.c("app");
    public static final ej1 i = ej1.c("user");
    public static final ej1 j = ej1.c("os");
    public static final ej1 k = ej1.c("device");
    public static final ej1 l = ej1.c("events");
    public static final ej1 m = ej1.c("generatorType");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ey0 session = (ey0) obj;
        wa3 context = (wa3) obj2;
        // Casts the session to iu, so an ey0 of any other class throws ClassCastException.
        String generator = ((iu) session).a;
        context.a(b, generator);
        iu sessionData = (iu) session;
        // The identifier is the only value converted first, into bytes with the fy0.a charset.
        byte[] identifier = sessionData.b.getBytes(fy0.a);
        context.a(c, identifier);
        context.a(d, sessionData.c);
        // startedAt, crashed and generatorType use context.g, d and e; every other field uses
        // context.a.
        context.g(e, sessionData.d);
        context.a(f, sessionData.e);
        context.d(g, sessionData.f);
        context.a(h, sessionData.g);
        context.a(i, sessionData.h);
        context.a(j, sessionData.i);
        context.a(k, sessionData.j);
        context.a(l, sessionData.k);
        context.e(m, sessionData.l);
    }
}
