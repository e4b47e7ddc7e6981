/*
 * Reuses the Artikli_Vvedenie screen and swaps in only the indefinite-article layout.
 */
package top.torlaza.free_grammar;

/**
 * The indefinite article a/an, shown as Artikli_Vvedenie shows its layout.
 */
public class Artikl_neopr extends Artikli_Vvedenie {

	@Override
	int layoutId() {
		return R.layout.artikl_neopr;
	}
}
