/*
 * Reuses the Artikli_Vvedenie screen and swaps in only the definite-article layout.
 */
package top.torlaza.free_grammar;

/**
 * The definite article the, shown as Artikli_Vvedenie shows its layout.
 */
public class Artikl_opr extends Artikli_Vvedenie {

	@Override
	int layoutId() {
		return R.layout.artikl_opr;
	}
}
