/*
 * Wraps a Zy0 to describe the same thing marked nullable. The name gains a trailing "?", and g()
 * always answers true; every other query is passed to the wrapped object. Equality and hash depend
 * only on the wrapped object, so wrappers of equal originals are equal and can be used as the same
 * map key.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class NullableDescriptor implements Zy0, Ag {

    public final Zy0 delegate;

    public final String serialName;

    public final Set names;

    public NullableDescriptor(Zy0 original) {
        Intrinsics.checkNotNullParameter(original, "original");
        this.delegate = original;
        // Built once from the original's name, e.g. an original named "Foo" yields "Foo?".
        this.serialName = original.b() + "?";
        // The name set comes from KV0.x once at construction and is returned as is by f().
        this.names = KV0.x(original);
    }

    @Override
    public final Set f() {
        return this.names;
    }

    @Override
    public final String b() {
        return this.serialName;
    }

    @Override
    public final iz0 c() {
        return this.delegate.c();
    }

    @Override
    public final int d() {
        return this.delegate.d();
    }

    @Override
    public final String e(int i) {
        return this.delegate.e(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableDescriptor)) {
            return false;
        }
        // Only the delegate is compared, because serialName is derived from it.
        return Intrinsics.areEqual(this.delegate, ((NullableDescriptor) obj).delegate);
    }

    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final List h(int i) {
        return this.delegate.h(i);
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 makes the hash differ from the original's own hash unless that hash is
        // 0; e.g. a delegate hash of 2 gives 62, and larger values wrap on int overflow.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final Zy0 i(int i) {
        return this.delegate.i(i);
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final boolean j(int i) {
        return this.delegate.j(i);
    }

    /**
     * The one answer not taken from the delegate: this wrapper always reports true.
     */
    @Override
    public final boolean g() {
        return true;
    }

    @Override
    public final int a(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.delegate.a(name);
    }

    @Override
    public final String toString() {
        // Uses the delegate's toString, not serialName, so the text can differ from b().
        return this.delegate + "?";
    }
}
