/*
 * Single-method interface through which implementers return an object from getVideoController.
 */
package ads.mediation;

import f1.f2_2;

public interface VideoControllerProvider {

    f2_2 getVideoController();
}
