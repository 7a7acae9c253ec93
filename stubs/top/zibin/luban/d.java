// Stand-in for Luban (not served by the registry): `d` is the obfuscated OnCompressListener as
// the app implements it.
package top.zibin.luban;

public interface d extends OnCompressListener {
}
