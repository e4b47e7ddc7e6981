/*
 * Abstract base whose public constructor only chains to the private no-argument one.
 */
package ads.loader;

import b3.e_2;

import i3.b0_2;
import i3.c1_2;

public abstract class BaseAdLoader extends c1_2 implements b0_2 {

  private BaseAdLoader() {}

  /** Constructor. */
  public BaseAdLoader(e_2 adLoader) {
    this();
  }

}
