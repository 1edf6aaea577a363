package g.a.f.a.i;

/**
 * Told when the asked-for permission is granted.
 */
public interface b {
    void onSuccess();
}
