/*
 * Final, deprecated subclass that adds no members of its own.
 */
package ads.mediation;

@Deprecated
public final class LegacyNativeAdMapper extends y0.t_2 {}
