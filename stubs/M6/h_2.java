// Stands in for the Flutter engine's event sink that an event channel hands to its stream handler.
package M6;

import android.support.v4.media.session.y_2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import messages.EventEmitter;

public final class h_2 implements g_2, EventEmitter {
    /** Set once the stream has ended. */
    public final AtomicBoolean a = new AtomicBoolean();
    public final y_2 b;

    public h_2(y_2 channel) {
        this.b = channel;
    }

    @Override
    public void a(Object event) {
        if (!a.get() && b.A.get() == this) {
            b.B_3.a.j(b.B_3.b, b.B_3.c.encodeMessage(CollectionsKt.listOf(new Object[]{event})));
        }
    }

    @Override
    public void b() {
        if (b.A.get() == this && !a.getAndSet(true)) {
            b.B_3.a.j(b.B_3.b, null);
        }
    }

    @Override
    public void emit(Object event) {
        a(event);
    }
}
