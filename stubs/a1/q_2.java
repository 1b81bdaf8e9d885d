// Stands in for media3's Format: only its id or language.
package a1;

public final class q_2 {
    public final String a;

    public q_2(String idOrLanguage) {
        this.a = idOrLanguage;
    }
}
