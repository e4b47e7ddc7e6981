/*
 * Deprecated interface of eight callbacks, each taking the MediationNativeAdapter involved; four
 * of them also take further arguments, one of which is a v_2.
 */
package j1;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

@Deprecated
public interface p_2 {

    void a(MediationNativeAdapter adapter, y0.a_2 error);

    void c(MediationNativeAdapter adapter);

    void f(MediationNativeAdapter adapter, a1.f_2 ad);

    void g(MediationNativeAdapter adapter);

    void j(MediationNativeAdapter adapter);

    void n(MediationNativeAdapter adapter, a1.f_2 ad, String message);

    void q(MediationNativeAdapter adapter);

    void r(MediationNativeAdapter adapter, v_2 mapper);
}
