/*
 * Unit tests for Point. They cover cartesian and polar construction, the range the argument is
 * folded into, and the snapping of tiny coordinates. They also check text output in each display
 * mode, translation and rotation, equality within Point.EPSILON, and the invariant checks. Only
 * texteSelonLeMode changes shared state: it sets the static display mode and the default locale,
 * then restores both.
 */
package jus.util.geometrie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

import jus.util.assertion.Invariant;

class PointTest {

	private static final double PI = Math.PI;
	private static final double DELTA = 1E-9;

	private static Point cartesien(double x, double y) {
		return new Point(Point.CARTESIEN, x, y);
	}

	@Test
	void pointCartesien() {
		Point p = cartesien(-3, 4);
		assertEquals(5, p.module(), DELTA);
		assertEquals(PI - Math.atan(4.0 / 3), p.argument(), DELTA);
		Point copie = new Point(p);
		// An abscissa of 2E-6 is expected to read back as exactly 0.0, which makes the argument
		// exactly π/2.
		copie.positionnerCartesien(2E-6, 2);
		assertEquals(0.0, copie.abscisse());
		assertEquals(PI / 2, copie.argument(), DELTA);
		assertEquals(0.0, new Point().module());
	}

	@Test
	void argumentCouvreQuadrantsEtAxes() {
		// Each row holds x, y and the expected argument. Results lie in (-π, π], so (-1, 0) gives
		// π rather than -π, and the origin gives 0. A y of exactly -EPSILON is not snapped to zero
		// and gives -π/2.
		double[][] cas = { { 1, 1, PI / 4 }, { -1, 1, 3 * PI / 4 }, { -1, -1, -3 * PI / 4 }, { 1, -1, -PI / 4 },
				{ 1, 0, 0 }, { -1, 0, PI }, { 0, 1, PI / 2 }, { 0, -1, -PI / 2 }, { 0, -Point.EPSILON, -PI / 2 },
				{ 0, 0, 0 } };
		for (double[] c : cas) {
			Point p = cartesien(c[0], c[1]);
			assertEquals(c[2], p.argument(), DELTA, c[0] + "," + c[1]);
			p._invariant();
		}
	}

	@Test
	void pointPolaireReplieLAngle() {
		// Polar angles are given in degrees and folded into (-π, π]: 270° becomes -π/2, -180°
		// becomes π and 405° becomes π/4.
		Point p = new Point(Point.POLAIRE, 2, 270);
		assertEquals(-PI / 2, p.argument(), DELTA);
		assertEquals(0.0, p.abscisse());
		assertEquals(-2, p.ordonnee(), DELTA);
		p.positionnerPolaire(1, -180);
		assertEquals(PI, p.argument(), DELTA);
		p.positionnerPolaire(1, 405);
		assertEquals(PI / 4, p.argument(), DELTA);
	}

	@Test
	void texteSelonLeMode() {
		// The US locale fixes the decimal point in the expected strings. Mode 0 prints the polar
		// form followed by the cartesian one. The finally block resets the shared static mode and
		// the locale.
		Locale avant = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			Point p = cartesien(0, 2);
			Point.modeAffichage(Point.CARTESIEN);
			assertEquals("Point[.000,2.000]", p.toString());
			Point.modeAffichage(Point.POLAIRE);
			assertEquals("Point{2.000,1.571}", p.toString());
			Point.modeAffichage(0);
			assertEquals("Point{2.000,1.571}[.000,2.000]", p.toString());
		} finally {
			Point.modeAffichage(0);
			Locale.setDefault(avant);
		}
	}

	@Test
	void translation() {
		Point p = cartesien(1, 2);
		p.translation(new Vecteur(3, -1));
		assertTrue(p.equals(cartesien(4, 1)));
	}

	@Test
	void rotation() {
		Point p = cartesien(1, 0);
		p.rotation(90);
		assertTrue(p.equals(cartesien(0, 1)), p::toString);
		Point q = cartesien(2, 1);
		// Rotating (2, 1) by 90° about (1, 1) turns the offset (1, 0) into (0, 1), giving (1, 2).
		// Rotating a point about itself leaves it unchanged.
		q.rotation(cartesien(1, 1), 90);
		assertTrue(q.equals(cartesien(1, 2)), q::toString);
		Point r = cartesien(1, 2);
		r.rotation(r, 90);
		assertTrue(r.equals(cartesien(1, 2)), r::toString);
	}

	@Test
	void egalite() {
		Point p = cartesien(1, 2);
		assertTrue(p.equals((Object) cartesien(1 + Point.EPSILON / 2, 2)));
		assertFalse(p.equals(cartesien(1, 2 + 2 * Point.EPSILON)));
		assertFalse(p.equals("Point[1.000,2.000]"));
	}

	@Test
	void origineEtInvariant() {
		assertTrue(Point.ORIGIN.equals(new Point()));
		Point.ORIGIN._invariant();
		cartesien(-3, 4)._invariant();
		// A failed check throws Invariant with the rule's name as its message. A negative polar
		// module breaks Canonique, and a PointOrigine moved off the origin breaks invariable.
		Invariant canonique = assertThrows(Invariant.class, () -> new Point(Point.POLAIRE, -1, 0)._invariant());
		assertEquals("Canonique", canonique.getMessage());
		PointOrigine deplace = new PointOrigine();
		deplace.positionnerCartesien(1, 1);
		Invariant invariable = assertThrows(Invariant.class, deplace::_invariant);
		assertEquals("invariable", invariable.getMessage());
	}
}
