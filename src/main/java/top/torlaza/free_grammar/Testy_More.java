/*
 * Moves past the last test taken and wraps after the third, so 1 gives 2 and 3 gives 1.
 */
package top.torlaza.free_grammar;

/**
 * Moves on to the test after the last one taken, and runs it as Frag_Tests does.
 */
public class Testy_More extends Frag_Tests {

	/** Number of tests whose texts the resources hold. */
	static final int TEST_COUNT = 3;

	@Override
	int chooseTest() {
		return super.chooseTest() % TEST_COUNT + 1;
	}
}
