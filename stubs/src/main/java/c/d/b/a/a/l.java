// Stands in for the ads SDK: what a full-screen ad tells while it shows.
package c.d.b.a.a;

public abstract class l {
    /**
     * The ad was dismissed.
     */
    public abstract void a();
}
