// Stand-in for ButterKnife's butterknife.Unbinder: what ButterKnife.bind returns; unbind()
// clears the bindings it made.
package butterknife;

public interface Unbinder {
    void unbind();
}
