package i3;

/**
 * Stand-in for a Google Mobile Ads internal type, an ad service that is not rebuilt here.
 */
public interface b0_2 {
}
