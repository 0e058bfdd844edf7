import jus.util.geometrie.Point;
import jus.util.geometrie.Vecteur;

/**
 * A caller of the library: builds a few points and vectors, moves a point and adds two vectors.
 */
public class Exemple {

	public static void main(String[] args) {
		Point.modeAffichage(Point.CARTESIEN);
		Point a = new Point(Point.CARTESIEN, 2, 1);
		Point b = new Point(Point.POLAIRE, 2, 90);
		Vecteur u = new Vecteur(a, b);
		Vecteur v = new Vecteur(Vecteur.POLAIRE, 1, 45);
		System.out.println("a = " + a + ", b = " + b);
		System.out.println("u = " + u + ", v = " + v);
		a.translation(v);
		System.out.println("a translated by v: " + a);
		a.rotation(b, 90);
		System.out.println("a rotated by 90 degrees about b: " + a);
		System.out.println("u + v = " + u.somme(v));
	}
}
