/*
 * Unit tests for Vecteur. They cover construction from two points or from coordinates, an argument
 * kept in [0, 2π), and the collapse of values below Vecteur.EPSILON. They also check display
 * modes, scaling, rotation, scalar product, colinearity, sums and differences, and the boolean
 * invariant of Vecteur and its constant subclasses. texteSelonLeMode restores the static display
 * mode and the default locale it changes.
 */
package jus.util.geometrie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class VecteurTest {

	private static final double PI = Math.PI;
	private static final double DELTA = 1E-9;

	@Test
	void vecteur() {
		// A vector built from two points is their difference: (4, 5) minus (1, 1) is (3, 4), whose
		// module is 5.
		Vecteur v = new Vecteur(new Point(Point.CARTESIEN, 1, 1), new Point(Point.CARTESIEN, 4, 5));
		assertEquals(5, v.module(), DELTA);
		assertEquals(Math.atan2(4, 3), v.argument(), DELTA);
		assertTrue(new Vecteur(v).equals(new Vecteur(Vecteur.CARTESIEN, 3, 4)));
		// Arguments are never negative here: -90° becomes 3π/2 and (1, -1) gives 7π/4. An angle of
		// 360° wraps to exactly 0.
		Vecteur p = new Vecteur(Vecteur.POLAIRE, 2, -90);
		assertEquals(0.0, p.dx());
		assertEquals(-2, p.dy(), DELTA);
		assertEquals(3 * PI / 2, p.argument(), DELTA);
		p.definirCartesien(1, -1);
		assertEquals(7 * PI / 4, p.argument(), DELTA);
		p.definirPolaire(1, 360);
		assertEquals(0.0, p.argument());
		assertEquals(1, p.dx(), DELTA);
		// Components, or a polar module, of EPSILON/2 are expected to collapse to the null vector
		// with argument 0.
		p.definirCartesien(Vecteur.EPSILON / 2, -Vecteur.EPSILON / 2);
		assertTrue(p.module() == 0 && p.argument() == 0 && p.dx() == 0 && p.dy() == 0);
		p.definirPolaire(Vecteur.EPSILON / 2, 45);
		assertTrue(p.module() == 0 && p.argument() == 0);
		assertTrue(new Vecteur().equals(Vecteur.NUL));
	}

	@Test
	void texteSelonLeMode() {
		Locale avant = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			Vecteur v = new Vecteur(0, 2);
			Vecteur.modeAffichage(Vecteur.CARTESIEN);
			// Zero prints as 0.000 here, whereas Point prints .000. Fields are separated by a
			// comma and a space.
			assertEquals("Vecteur[0.000, 2.000]", v.toString());
			Vecteur.modeAffichage(Vecteur.POLAIRE);
			assertEquals("Vecteur{2.000, 1.571}", v.toString());
			Vecteur.modeAffichage(0);
			assertEquals("Vecteur{2.000, 1.571}[0.000, 2.000]", v.toString());
		} finally {
			Vecteur.modeAffichage(0);
			Locale.setDefault(avant);
		}
	}

	@Test
	void homothetieEtRotation() {
		Vecteur v = new Vecteur(3, 4);
		v.homothetie(2);
		assertTrue(v.equals(new Vecteur(6, 8)));
		// Scaling (6, 8) by -0.5 gives (-3, -4), with module 5 and argument atan2(-4, -3) shifted
		// by 2π into range. Scaling by 0 then gives the null vector.
		v.homothetie(-0.5);
		assertEquals(5, v.module(), DELTA);
		assertEquals(Math.atan2(-4, -3) + 2 * PI, v.argument(), DELTA);
		assertTrue(v.equals(new Vecteur(-3, -4)) && v._invariant());
		v.homothetie(0);
		assertTrue(v.equals(Vecteur.NUL) && v._invariant());
		Vecteur r = new Vecteur(1, 0);
		r.rotation(-90);
		assertTrue(r.equals(new Vecteur(0, -1)));
		assertEquals(3 * PI / 2, r.argument(), DELTA);
	}

	@Test
	void produitScalaireEtColinearite() {
		Vecteur v = new Vecteur(1, 1);
		// (1, 1)·(1, -2) = 1 − 2 = -1. Vectors at 30° and 210° point opposite ways yet count as
		// colinear, and so does the null vector with any vector.
		assertEquals(-1, v.produitScalaire(new Vecteur(1, -2)), DELTA);
		assertTrue(v.colineaire(new Vecteur(2, 2)));
		assertTrue(new Vecteur(Vecteur.POLAIRE, 1, 30).colineaire(new Vecteur(Vecteur.POLAIRE, 2, 210)));
		assertTrue(v.colineaire(Vecteur.NUL));
		assertFalse(v.colineaire(new Vecteur(1, 2)));
	}

	@Test
	void opposeSommeDifference() {
		Vecteur u = new Vecteur(1, 2);
		Vecteur v = new Vecteur(3, -1);
		assertTrue(u.oppose().equals(new Vecteur(-1, -2)));
		assertTrue(u.somme(v).equals(new Vecteur(4, 1)));
		assertTrue(u.difference(v).equals(new Vecteur(-2, 3)));
	}

	@Test
	void egalite() {
		Vecteur v = new Vecteur(1, 2);
		assertTrue(v.equals((Object) new Vecteur(1, 2 + Vecteur.EPSILON / 2)));
		assertFalse(v.equals(new Vecteur(1 + 2 * Vecteur.EPSILON, 2)));
		assertFalse(v.equals(new Point(Point.CARTESIEN, 1, 2)));
	}

	@Test
	void constantesEtInvariant() {
		// Unlike Point's, this _invariant returns false instead of throwing. It fails for a
		// negative polar module, for a VecteurNul set to (1, 0) and for a VecteurUnite scaled by
		// 2.
		assertTrue(Vecteur.NUL._invariant() && Vecteur.UNITE._invariant());
		assertTrue(Vecteur.UNITE.equals(new Vecteur(1, 0)));
		assertTrue(new Vecteur(-1, -1)._invariant());
		assertFalse(new Vecteur(Vecteur.POLAIRE, -1, 0)._invariant());
		VecteurNul nul = new VecteurNul();
		nul.definirCartesien(1, 0);
		assertFalse(nul._invariant());
		VecteurUnite unite = new VecteurUnite();
		unite.homothetie(2);
		assertFalse(unite._invariant());
	}
}
