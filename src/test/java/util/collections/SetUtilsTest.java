/*
 * Checks that sharedSet returns one same set to every caller, so an element added through one
 * reference shows through another.
 */
package util.collections;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Test;

public class SetUtilsTest {

	@Test
	public void everyCallerGetsTheSameSet() {
		Set<String> first = SetUtils.sharedSet();
		Set<String> second = SetUtils.sharedSet();
		first.add("a+b");
		assertSame(first, second);
		assertTrue(second.contains("a+b"));
	}
}
