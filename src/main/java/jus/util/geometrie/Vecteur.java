/*
 * Models a plane vector kept in cartesian dx,dy and polar rho,theta forms, like Point, but with
 * theta normalized into [0, 2*PI) and its own EPSILON of 1E-6. definirCartesien and definirPolaire
 * are the two entry points; each sets near-zero values to zero and refreshes the other form.
 * Arithmetic methods return new vectors, while homothetie and rotation change this one.
 */
package jus.util.geometrie;

import java.text.DecimalFormat;

public class Vecteur {

	private DecimalFormat format = new DecimalFormat("0.000");
	public static final int CARTESIEN = 1;
	public static final int POLAIRE = 2;
	public static final double PI = Math.PI;
	public static double EPSILON = 1E-6;
	private static int FORMAT = 0;
	private static final double ZERO = 0.0;

	public static void modeAffichage(int format) {
		Vecteur.FORMAT = format;
	}

	protected static double degreToRadian(double a) {

		return (Math.toRadians(a) % (2 * PI) + 2 * PI) % (2 * PI);
	}

	/**
	 * NUL and UNITE are built during class initialization after EPSILON, which is not a
	 * compile-time constant; if declared above it, their constructors would see EPSILON as 0.0.
	 */
	public static final Vecteur NUL = new VecteurNul();

	public static final Vecteur UNITE = new VecteurUnite();

	private double dx;
	private double dy;
	private double rho;
	private double theta;

	public double dx() {
		return dx;
	}

	public double dy() {
		return dy;
	}

	public double module() {
		return rho;
	}

	public double argument() {
		return theta;
	}

	public Vecteur() {
		definirCartesien(0.0, 0.0);
	}

	// Constructeur avec l'origine et le point d'arrivé
	public Vecteur(Point p1, Point p2) {
		definirCartesien(p2.abscisse() - p1.abscisse(), p2.ordonnee() - p1.ordonnee());
	}

	public Vecteur(int format, double v1, double v2) {
		if (format == CARTESIEN)
			definirCartesien(v1, v2);
		else
			definirPolaire(v1, v2);
	}

	public Vecteur(double x, double y) {
		definirCartesien(x, y);
	}

	public Vecteur(Vecteur v) {
		definirCartesien(v.dx(), v.dy());
	}

	public String toString() {
		if (FORMAT == CARTESIEN) {
			return toStringCartesien();
		} else if (FORMAT == POLAIRE) {
			return toStringPolaire();
		} else {
			// substring(7) drops the "Vecteur" prefix after the polar form.
			return new StringBuilder(toStringPolaire()).append(toStringCartesien().substring(7)).toString();
		}
	}

	private String toStringPolaire() {
		return new StringBuilder("Vecteur{").append(format.format(rho)).append(", ").append(format.format(theta))
				.append("}").toString();
	}

	private String toStringCartesien() {
		return new StringBuilder("Vecteur[").append(format.format(dx)).append(", ").append(format.format(dy))
				.append("]").toString();
	}

	public void definirCartesien(double dx, double dy) {
		this.dx = Math.abs(dx) < EPSILON ? 0.0 : dx;
		this.dy = Math.abs(dy) < EPSILON ? 0.0 : dy;
		ajusterPolaire();
	}

	public void definirPolaire(double module, double a) {
		this.rho = Math.abs(module) > EPSILON ? module : 0.0;
		// A zero module forces theta to 0, so the null vector has a single representation.
		this.theta = (rho == 0) ? ZERO : degreToRadian(a);

		// Appel à l'ajustement
		ajusterCartesien();
	}

	public void homothetie(double c) {
		// Scales dx and dy, then recomputes the polar form, so it stays canonical for any sign of c.
		definirCartesien(dx * c, dy * c);
	}

	public void rotation(double a) {
		// definirPolaire takes degrees, so the stored radians are converted before adding a.
		definirPolaire(rho, Math.toDegrees(theta) + a);
		ajusterCartesien();
	}

	public double produitScalaire(Vecteur v) {
		double returned = (dx * v.dx()) + (dy * v.dy());
		return returned;
	}

	/**
	 * True when either vector is near null, or when the angle difference modulo PI is near 0. The
	 * extra modulo by PI - EPSILON folds remainders near PI down to near 0; e.g. a difference of
	 * PI - 1E-7 leaves 9E-7.
	 */
	public boolean colineaire(Vecteur v) {
		boolean returned = (module() < EPSILON || v.module() < EPSILON
				|| Math.abs((theta - v.argument()) % PI % (PI - EPSILON)) < EPSILON);
		return returned;
	}

	public Vecteur oppose() {
		Vecteur returned = new Vecteur(CARTESIEN, -1 * dx, -1 * dy);
		return returned;
	}

	public Vecteur somme(Vecteur v) {
		Vecteur returned = new Vecteur(CARTESIEN, dx + v.dx(), dy + v.dy());
		return returned;
	}

	public Vecteur difference(Vecteur v) {
		Vecteur returned = this.somme(v.oppose());
		return returned;
	}

	public boolean equals(Object v) {
		if (v instanceof Vecteur) {
			return this.equals((Vecteur) v);
		}
		return false;
	}

	public boolean equals(Vecteur v) {
		if ((Math.abs(dx - v.dx()) < EPSILON) && ((Math.abs(dy - v.dy()) < EPSILON))) {
			return true;
		} else {
			return false;
		}

	}

	protected void ajusterCartesien() {
		double dx = rho * Math.cos(theta);
		double dy = rho * Math.sin(theta);
		this.dx = Math.abs(dx) < EPSILON ? 0.0 : dx;
		this.dy = Math.abs(dy) < EPSILON ? 0.0 : dy;
	}

	protected void ajusterPolaire() {
		double module = Math.sqrt((dx * dx) + (dy * dy));
		// atan2 covers all quadrants; (0,-1) gives -90 degrees, which degreToRadian maps to
		// 3*PI/2.
		double a = Math.toDegrees(Math.atan2(dy, dx));
		this.rho = Math.abs(module) < EPSILON ? 0.0 : module;
		this.theta = (module == 0) ? ZERO : degreToRadian(a);
	}

	/**
	 * Returns false instead of throwing. Accepts a coherent form with rho above zero and theta in
	 * [0, 2*PI), or the exact null vector.
	 */
	protected boolean _invariant() {
		// cohérent et canonique, ou vecteur nul
		if (Math.abs(this.dx() - (this.module() * Math.cos(this.argument()))) < EPSILON
				&& Math.abs(this.dy() - (this.module() * Math.sin(this.argument()))) < EPSILON && this.module() > ZERO
				&& ZERO <= this.argument() && this.argument() < 2 * PI) {
			return true;
		} else if (this.module() == ZERO && this.argument() == ZERO) {
			return true;
		}
		return false;
	}

}
