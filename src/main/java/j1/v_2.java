/*
 * Abstract base that stores a set of fields, thirteen of them through final setter and getter
 * pairs named by single letters; for example w sets what h returns and C sets what o returns. E,
 * taking a view and two maps of views by name, is the only abstract method. F, q and s are empty
 * hooks that subclasses may override, and e and f always return 0. The Bundle is created once per
 * instance and handed out by g, so every caller works on that same object.
 */
package j1;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class v_2 {

    private String a;
    private List b;
    private String c;
    private a1.d_2 d;
    private String e;
    private String f;
    /**
     * Boxed Double, so o returns null when C was never called.
     */
    private Double g;
    private String h;
    private String i;
    private y0.u_2 j;
    private boolean k;
    private View l;
    private View m;
    private Object n;
    private boolean p;
    private boolean q;
    private float r;
    /**
     * Created eagerly so that g never returns null.
     */
    private Bundle o = new Bundle();

    public final void A(boolean value) {
        this.p = value;
    }

    public final void B(String value) {
        this.i = value;
    }

    public final void C(Double value) {
        this.g = value;
    }

    public final void D(String value) {
        this.h = value;
    }

    public abstract void E(View view, Map<String, View> viewsByName, Map<String, View> otherViewsByName);

    public void F(View view) {}

    public final View G() {
        return this.m;
    }

    public final y0.u_2 H() {
        return this.j;
    }

    public final Object I() {
        return this.n;
    }

    public final void J(Object value) {
        this.n = value;
    }

    public final void K(y0.u_2 value) {
        this.j = value;
    }

    public View a() {
        return this.l;
    }

    public final String b() {
        return this.f;
    }

    public final String c() {
        return this.c;
    }

    public final String d() {
        return this.e;
    }

    public float e() {
        return 0.0F;
    }

    public float f() {
        return 0.0F;
    }

    public final Bundle g() {
        return this.o;
    }

    public final String h() {
        return this.a;
    }

    public final a1.d_2 i() {
        return this.d;
    }

    /**
     * Returns the stored list as is; y keeps the caller's reference, so later changes to that list
     * show up here.
     */
    public final List<a1.d_2> j() {
        return this.b;
    }

    public float k() {
        return this.r;
    }

    public final boolean l() {
        return this.q;
    }

    public final boolean m() {
        return this.p;
    }

    public final String n() {
        return this.i;
    }

    public final Double o() {
        return this.g;
    }

    public final String p() {
        return this.h;
    }

    public void q(View view) {}

    public boolean r() {
        return this.k;
    }

    public void s() {}

    public final void t(String value) {
        this.f = value;
    }

    public final void u(String value) {
        this.c = value;
    }

    public final void v(String value) {
        this.e = value;
    }

    public final void w(String value) {
        this.a = value;
    }

    public final void x(a1.d_2 value) {
        this.d = value;
    }

    public final void y(List<a1.d_2> value) {
        this.b = value;
    }

    public final void z(boolean value) {
        this.q = value;
    }
}
