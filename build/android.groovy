// Android build steps for a plain-Maven project (run by gmavenplus-plugin "execute" in generate-sources).
//
//  0. Sources: src/main/java and stubs/libraries are copied to target/main-src, less the files listed in
//     build/excluded-sources.txt (sources that do not compile yet); src/test/java and stubs/backend are test source roots.
//  1. AARs: the pom lists the closed set of libraries flat; each AAR is unpacked to target/aars/<g>_<a>-<v>/,
//     and its classes.jar and libs/*.jar are put on the project's class path (compile + test + exec).
//  2. Resources: aapt (v1, Debian) packages src/main/res + every AAR's res/ (rewritten where aapt 1 lacks
//     aapt2 syntax) into target/android/resources.ap_ with the app package's ids forced to the values in the
//     checked-in R.java (via a generated public.xml; aapt 1 needs attr at type 0x01, so when R.java has it
//     elsewhere two type ids are swapped back in the packaged binaries, see ResIdSwap at the end).
//     The checked-in R.java is then verified against aapt's R.txt (build fails on a mismatch).
//  3. Library R classes (androidx.appcompat.R, com.google.android.material.R, ...) are generated into
//     target/generated-sources/aar-r from each AAR's R.txt with the final ids, and added as a source root.
//  4. target/test-classes/com/android/tools/test_config.properties points Robolectric at the result.
//
// Settings (pom <properties>): android.namespace, android.minSdk, android.targetSdk, android.rJava,
// android.framework (path to an apk/jar with resources.arsc; default: org.robolectric:android-all:14 jar),
// android.aapt (default "aapt"), android.frameworkArtifact.

import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile

long t0 = System.currentTimeMillis()
def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)   // -Dandroid.xxx=... on the command line wins
String ns = props.getProperty('android.namespace') ?: project.groupId
String minSdk = props.getProperty('android.minSdk') ?: '24'
String targetSdk = props.getProperty('android.targetSdk') ?: '35'
String aaptExe = props.getProperty('android.aapt') ?: 'aapt'
File basedir = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')
File andDir = new File(target, 'android')
File rGenDir = new File(target, 'generated-sources/aar-r')

RepositorySystem system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')

String ga(String g, String a, String c) { c ? "$g:$a:$c" : "$g:$a" }

// ---------------------------------------------------------------- 0. sources
File mainSrc = new File(target, 'main-src')
mainSrc.deleteDir()
def excluded = new HashSet()
File exclFile = new File(basedir, 'build/excluded-sources.txt')
if (exclFile.isFile()) exclFile.eachLine { l -> l = l.trim(); if (l && !l.startsWith('#')) excluded << l }
[new File(basedir, 'src/main/java'), new File(basedir, 'stubs/libraries')].findAll { it.isDirectory() }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        String rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
        if (excluded.contains(rel)) return
        File out = new File(mainSrc, rel); out.parentFile.mkdirs(); out.bytes = f.bytes
    }
}
['src/test/java', 'stubs/backend'].each { if (new File(basedir, it).isDirectory()) project.addTestCompileSourceRoot(new File(basedir, it).path) }
log.info("android: ${excluded.size()} sources left out by build/excluded-sources.txt")

// ---------------------------------------------------------------- 1. AARs
// The pom lists the whole closed set of libraries flat (each with a *:* exclusion), so Maven resolves
// every one itself; here the AARs among them are unpacked. Their POMs only give the order of
// resource overlays (dependents before their dependencies).
def localPom = { String g, String a, String v ->
    def lrm = repoSession.localRepositoryManager
    new File(lrm.repository.basedir, lrm.getPathForLocalArtifact(new AArtifact(g, a, '', 'pom', v)))
}
def resolveFile = { String g, String a, String c, String ext, String v ->
    try {
        return system.resolveArtifact(repoSession, new ArtifactRequest(new AArtifact(g, a, c ?: '', ext, v), repos, null)).artifact.file
    } catch (Exception e) { return null }
}
def finalArts = new LinkedHashMap()   // key -> [g,a,c,v,ext,scope,file]
project.artifacts.each { art ->
    finalArts[ga(art.groupId, art.artifactId, art.classifier)] =
            [g: art.groupId, a: art.artifactId, c: art.classifier, v: art.version,
             ext: (art.type == 'aar' || art.file?.name?.endsWith('.aar')) ? 'aar' : art.artifactHandler.extension,
             scope: art.scope, file: art.file, maven: art]
}
(props.getProperty('android.extraAars') ?: '').split(/[\s,]+/).findAll { it }.each { c ->
    def (g, a, v) = c.split(':')
    File f = resolveFile(g, a, '', 'aar', v)
    if (!f) throw new IllegalStateException("cannot resolve ${c}@aar")
    finalArts[ga(g, a, null)] = [g: g, a: a, c: null, v: v, ext: 'aar', scope: 'compile', file: f]
}
def edges = [:].withDefault { new LinkedHashSet() }
finalArts.each { key, x ->
    File pom = localPom(x.g, x.a, x.v)
    if (!pom.isFile()) return
    (pom.text.replaceAll(/(?s)<dependencyManagement>.*?<\/dependencyManagement>/, '') =~ /(?s)<dependency>(.*?)<\/dependency>/).each { m ->
        def f = { String k -> def y = m[1] =~ /<${k}>\s*([^<]+?)\s*<\/${k}>/; y.find() ? y.group(1) : null }
        String dk = ga(f('groupId') ?: '', f('artifactId') ?: '', null)
        if (finalArts.containsKey(dk) && dk != key) edges[key] << dk
    }
}
def visited = new HashSet()
def post = []
def dfs
dfs = { String k -> if (visited.add(k)) { edges[k].each { dfs(it) }; post << k } }
finalArts.keySet().each { dfs(it) }
def order = post.reverse()
int added = 0, upgraded = 0
// aapt 1 (Android 10) predates some resource syntax that AARs built by aapt2 use. Rewrite it:
//  <id name="x"/>                       -> <item type="id" name="x"/>
//  <attr name="android:foo" format=".."/> (re-declaring a framework attr in a styleable) -> no format
//  <macro name="m">body</macro>         -> dropped; every @macro/m is replaced by its body (see below)
//  <font name="f">@font/x</font>          -> <item name="f" type="font">@font/x</item>
//  <dimen name="d">30%</dimen>           -> <item name="d" type="dimen" format="fraction">30%</item>
//  @+id/x used before it is declared     -> all @+id names declared in res/values/zz-aapt1-ids.xml
def FIXER = 'aapt1-fix-6'
def fixForAapt1 = { File dir ->
    def macros = new StringBuilder()
    new File(dir, 'res').listFiles()?.findAll { it.name.startsWith('values') }?.each { vd ->
        vd.listFiles()?.findAll { it.name.endsWith('.xml') }?.each { f ->
            String t = f.text, o = t
            t = t.replaceAll(/<id(\s+name="[^"]+")\s*(?:\/>|>\s*<\/id>)/, '<item type="id"$1/>')
            t = t.replaceAll(/(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"/, '$1')
            t = t.replaceAll(/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")/, '$1$2')
            t = t.replaceAll(/(?s)<font(\s+name="[^"]+")\s*>(.*?)<\/font>/, '<item$1 type="font">$2</item>')
            t = t.replaceAll(/<dimen(\s+name="[^"]+")\s*>\s*(-?[\d.]+%p?)\s*<\/dimen>/, '<item$1 type="dimen" format="fraction">$2</item>')
            t = t.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, body -> macros << n << '=' << body.trim() << '\n'; '' }
            if (t != o) f.text = t
        }
    }
    new File(dir, 'macros.txt').text = macros.toString()
    // aapt 1 resolves @id/x only after a @+id/x was seen (aapt2 collects all ids first): declare them all
    File res = new File(dir, 'res')
    if (res.isDirectory()) {
        def ids = new TreeSet()
        res.eachFileRecurse(groovy.io.FileType.FILES) { f -> if (f.name.endsWith('.xml')) (f.text =~ /@\+id\/([\w.]+)/).each { ids << it[1] } }
        if (ids) {
            new File(res, 'values').mkdirs()
            new File(res, 'values/zz-aapt1-ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                    ids.collect { "  <item type=\"id\" name=\"${it}\" />" }.join('\n') + '\n</resources>\n'
        }
    }
}
def fresh = []

// Unpack AARs, build the new artifact set.
def newSet = new LinkedHashSet()
def aars = []   // [key, dir, scope]
finalArts.each { key, x ->
    if (x.ext != 'aar') {
        if (x.maven && x.maven.version == x.v) { x.maven.scope = x.scope; newSet << x.maven }
        else {
            def art = new org.apache.maven.artifact.DefaultArtifact(x.g, x.a, x.v, x.scope, 'jar', x.c ?: null, jarHandler)
            art.file = x.file; newSet << art
        }
        return
    }
    File dir = new File(aarRoot, "${x.g}_${x.a}${x.c ? '-' + x.c : ''}-${x.v}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.isFile() || stamp.lastModified() < x.file.lastModified() || !stamp.text.endsWith(FIXER)) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(x.file).withCloseable { z ->
            z.entries().each { e ->
                File out = new File(dir, e.name)
                if (!out.canonicalPath.startsWith(dir.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
                if (e.directory) out.mkdirs() else { out.parentFile.mkdirs(); out.withOutputStream { os -> os << z.getInputStream(e) } }
            }
        }
        fixForAapt1(dir)
        stamp.text = x.file.path + '\n' + FIXER
        fresh << dir
    }
    aars << [key: key, dir: dir, scope: x.scope]
    def jars = []
    if (new File(dir, 'classes.jar').isFile()) jars << ['', new File(dir, 'classes.jar')]
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jars << ['lib-' + it.name - '.jar', it] }
    jars.each { cl, jf ->
        def cls = [x.c, cl].findAll { it }.join('-')
        def art = new org.apache.maven.artifact.DefaultArtifact(x.g, x.a, x.v, x.scope, 'jar', cls ?: null, jarHandler)
        art.file = jf; newSet << art
    }
}
if (fresh) {   // expand @macro/ references with the macros of all AARs
    def macro = [:]
    aars.each { a -> new File(a.dir, 'macros.txt').eachLine { l -> int i = l.indexOf('='); if (i > 0) macro[l.substring(0, i)] = l.substring(i + 1) } }
    def expand
    expand = { String v, int depth -> v.replaceAll(/@(?:[\w.]+:)?macro\/(\w+)/) { all, n -> macro[n] == null ? all : expand(macro[n], depth + 1) } }
    fresh.each { dir ->
        if (new File(dir, 'res').isDirectory()) new File(dir, 'res').eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!f.name.endsWith('.xml')) return
            String t = f.text
            if (t.contains('macro/')) f.text = expand(t, 0)
        }
    }
}
project.setResolvedArtifacts(newSet)
new File(target, 'android').mkdirs()
new File(andDir, 'classpath.txt').text = newSet.collect { "${it.scope}\t${it.groupId}:${it.artifactId}:${it.version}${it.classifier ? ':' + it.classifier : ''}\t${it.file}" }.join('\n') + '\n'
log.info("android: ${aars.size()} AARs (${added} added, ${upgraded} upgraded by the AAR closure), ${newSet.size()} class path entries")

// ---------------------------------------------------------------- 2. resources
def mainAars = aars.findAll { it.scope != 'test' }
def rank = [:]; order.eachWithIndex { k, i -> rank[k] = i }
mainAars.sort { rank.containsKey(it.key) ? rank[it.key] : Integer.MAX_VALUE }
def libRes = mainAars.collect { new File(it.dir, 'res') }.findAll { it.isDirectory() }
File appRes = new File(basedir, 'src/main/res')

// 2a. manifest: add package= (AGP's namespace) and <uses-sdk> when missing
File srcManifest = new File(basedir, 'src/main/AndroidManifest.xml')
String man = srcManifest.text
if (!(man =~ /<manifest[^>]*\spackage=/)) man = man.replaceFirst(/<manifest\b/, "<manifest package=\"${ns}\"")
if (!man.contains('<uses-sdk')) man = man.replaceFirst(/(<manifest\b[^>]*>)/, "\$1\n    <uses-sdk android:minSdkVersion=\"${minSdk}\" android:targetSdkVersion=\"${targetSdk}\" />")
andDir.mkdirs()
File manifest = new File(andDir, 'AndroidManifest.xml')
manifest.text = man

// 2b. public.xml from the checked-in R.java
File rJava = new File(basedir, props.getProperty('android.rJava') ?: "src/main/java/${ns.replace('.', '/')}/R.java")
def fixed = [:]   // "type/fieldName" -> int
if (rJava.isFile()) {
    String cur = null
    rJava.eachLine { line ->
        def mc = line =~ /class\s+(\w+)\s*\{/
        if (mc.find() && mc.group(1) != 'R') cur = mc.group(1)
        def mf = line =~ /static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;/
        if (cur && !(cur in ['styleable', 'macro', 'overlayable']) && mf.find()) fixed["$cur/${mf.group(1)}".toString()] = Long.decode(mf.group(2)).intValue()
    }
}
// R field names have '.' turned into '_': find the real (dotted) names among all values files.
def dotted = [:]   // "type/sanitized" -> real name
def tagType = [style: 'style', string: 'string', color: 'color', dimen: 'dimen', attr: 'attr', bool: 'bool',
               integer: 'integer', 'string-array': 'array', 'integer-array': 'array', array: 'array', plurals: 'plurals', fraction: 'fraction']
([appRes] + libRes).each { rd ->
    rd.listFiles()?.findAll { it.name.startsWith('values') }?.each { vd ->
        vd.listFiles()?.findAll { it.name.endsWith('.xml') }?.each { f ->
            (f.text =~ /<([\w-]+)\s([^>]*?\bname="[^"]*\.[^"]*"[^>]*)>/).each { m ->
                String name = (m[2] =~ /\bname="([^"]+)"/)[0][1]
                def tm = m[2] =~ /\btype="(\w+)"/
                String type = m[1] == 'item' ? (tm.find() ? tm.group(1) : null) : tagType[m[1]]
                if (type) dotted["$type/${name.replace('.', '_')}".toString()] = name
            }
        }
    }
}
// aapt 1 insists that type 0x01 of the package is "attr" ("First type is not attr!", abort), while aapt2's
// ids (the checked-in R.java) usually have anim=0x01, animator=0x02, attr=0x03. So aapt 1 gets attr at 0x01
// and whatever type R.java puts at 0x01 at attr's slot; the two type ids are swapped back in the packaged
// binaries afterwards (ResIdSwap below). Entry indices are honoured by aapt 1 as given (sparse is fine).
def pinnedType = [:]
fixed.each { k, v ->
    String type = k.split('/')[0]; int tid = (v >>> 16) & 0xff
    if (pinnedType[type] != null && pinnedType[type] != tid) throw new IllegalStateException("${rJava.name}: type ${type} has ids in types 0x${Integer.toHexString(pinnedType[type])} and 0x${Integer.toHexString(tid)}")
    pinnedType[type] = tid
}
Integer swapWith = null
def extraPublic = []
if (pinnedType['attr'] != 1) {
    String holder = pinnedType.find { it.value == 1 }?.key
    if (pinnedType['attr'] != null) swapWith = pinnedType['attr']
    else {
        // attr is not pinned: pin one attr at 0x7f010000 for aapt 1
        String anyAttr = null
        ([appRes] + libRes).find { rd ->
            rd.listFiles()?.findAll { it.name.startsWith('values') }?.find { vd ->
                vd.listFiles()?.findAll { it.name.endsWith('.xml') }?.find { f ->
                    def m = f.text =~ /<attr\s+[^>]*?name="(\w+)"[^>]*?format=/
                    if (m.find()) { anyAttr = m.group(1); true } else false
                }
            }
        }
        if (anyAttr == null) throw new IllegalStateException('no attr to pin at type 0x01')
        extraPublic << "  <public type=\"attr\" name=\"${anyAttr}\" id=\"0x7f010000\" />"
        if (holder) { swapWith = (2..255).find { !(it in pinnedType.values()) } }
    }
}
def aaptType = { int tid -> swapWith == null ? tid : (tid == 1 ? swapWith : (tid == swapWith ? 1 : tid)) }
def toAapt = { int v -> (int) ((v & 0xff00ffffL) | ((long) aaptType((v >>> 16) & 0xff) << 16)) }
File pubRes = new File(andDir, 'public-res/values')
pubRes.mkdirs()
def writePublic = {
    new File(pubRes, 'public.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            (fixed.collect { k, v ->
                def (type, name) = k.split('/', 2)
                "  <public type=\"${type}\" name=\"${dotted[k] ?: name}\" id=\"0x${Integer.toHexString(toAapt(v))}\" />"
            } + extraPublic).join('\n') + '\n</resources>\n'
}
writePublic()
// aapt 1 checks public ids before it reads the layouts' @+id/..., and resolves @id/x only after a @+id/x:
// declare the pinned ids and all the app's @+id ids as values
def appIds = new TreeSet()
if (appRes.isDirectory()) appRes.eachFileRecurse(groovy.io.FileType.FILES) { f -> if (f.name.endsWith('.xml')) (f.text =~ /@\+id\/([\w.]+)/).each { appIds << it[1] } }
new File(pubRes, 'ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        (fixed.keySet().findAll { it.startsWith('id/') }.collect { it.substring(3) } + appIds).unique().collect { "  <item type=\"id\" name=\"${it}\" />" }.join('\n') + '\n</resources>\n'

// 2c. aapt
File framework
if (props.getProperty('android.framework')) framework = new File(props.getProperty('android.framework'))
else {
    def fa = (props.getProperty('android.frameworkArtifact') ?: 'org.robolectric:android-all:14-robolectric-10818077').split(':')
    framework = resolveFile(fa[0], fa[1], '', 'jar', fa[2])
    if (!framework) throw new IllegalStateException("cannot resolve ${fa.join(':')}")
}
File apk = new File(andDir, 'resources.ap_')
def cmd = [aaptExe, 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', framework.path, '-F', apk.path,
           '--min-sdk-version', minSdk, '--target-sdk-version', targetSdk,
           '--output-text-symbols', andDir.path, '-J', new File(andDir, 'r-java').with { mkdirs(); path }]
// First -S wins: app res, then libraries (dependents before dependencies); public.xml is the base (last).
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
libRes.each { cmd += ['-S', it.path] }
cmd += ['-S', pubRes.parentFile.path]
// aapt takes one assets folder: the app's assets, then the AARs' (e.g. libphonenumber's metadata), merged
File assets = new File(andDir, 'assets')
assets.deleteDir()
([new File(basedir, 'src/main/assets')] + mainAars.collect { new File(it.dir, 'assets') }).findAll { it.isDirectory() }.each { ad ->
    ad.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        File out = new File(assets, ad.toPath().relativize(f.toPath()).toString())
        if (!out.exists()) { out.parentFile.mkdirs(); out.bytes = f.bytes }
    }
}
if (assets.isDirectory()) cmd += ['-A', assets.path]
new File(andDir, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
long ta = System.currentTimeMillis()
def stale = [:]   // R.java entries whose resource no longer exists: aapt 1 rejects their <public>, so drop them
for (int attempt = 0; ; attempt++) {
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = proc.inputStream.text
    int rc = proc.waitFor()
    new File(andDir, 'aapt.log').text = out
    if (rc == 0) break
    def undefined = (out =~ /Public symbol (\w+)\/(\S+) declared here is not defined/).collect { "${it[1]}/${it[2].replace('.', '_')}".toString() }
    if (undefined && attempt < 5) {
        undefined.each { stale[it] = fixed.remove(it) }
        writePublic()
        continue
    }
    log.error(out); throw new IllegalStateException("aapt failed (${rc}), see target/android/aapt.log")
}
if (stale) log.warn("android: ${stale.size()} ids in ${rJava.name} name no resource (not pinned): ${stale.keySet().take(10)}${stale.size() > 10 ? ' ...' : ''}")
long aaptMs = System.currentTimeMillis() - ta
def swapper = new ResIdSwap(swapWith == null ? 1 : swapWith)
if (swapWith != null) swapper.rewriteApk(apk)

// 2d. R.txt -> ids; verify the checked-in R.java
def symbols = [:]   // "type/name" -> value text
new File(andDir, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.find()) symbols["${m.group(2)}/${m.group(3)}".toString()] = [jt: m.group(1),
            v: m.group(4).replaceAll(/0x[0-9a-fA-F]{8}/) { String h -> '0x' + String.format('%08x', swapper.id(Long.decode(h).intValue())) }]
}
def bad = fixed.findAll { k, v -> symbols[k] == null || Long.decode(symbols[k].v).intValue() != v }
if (rJava.isFile()) {   // styleable arrays in R.java are not pinned by anything: just compare
    (rJava.text =~ /int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}/).each { m ->
        def want = m[2].split(',')*.trim().findAll { it }.collect { Long.decode(it).intValue() }
        def got = symbols["styleable/${m[1]}"]?.v?.replaceAll(/[{}\s]/, '')?.split(',')?.findAll { it }?.collect { Long.decode(it).intValue() }
        if (got != want) log.warn("android: styleable ${m[1]} is ${want.collect { Integer.toHexString(it) }} in ${rJava.name}, ${got?.collect { Integer.toHexString(it) }} after aapt")
    }
}
if (bad) {
    bad.each { k, v -> log.error("android: ${k} is 0x${Integer.toHexString(v)} in ${rJava.name} but ${symbols[k]?.v ?: 'missing'} after aapt") }
    throw new IllegalStateException("resource ids differ from ${rJava}")
}

// ---------------------------------------------------------------- 3. library R classes
rGenDir.deleteDir()
def byPkg = [:].withDefault { new LinkedHashSet() }
mainAars.each { x ->
    File mf = new File(x.dir, 'AndroidManifest.xml'); File rt = new File(x.dir, 'R.txt')
    if (!mf.isFile()) return
    def pm = mf.text =~ /package="([^"]+)"/
    if (!pm.find()) return
    String pkg = pm.group(1)
    if (pkg == ns) return
    if (rt.isFile()) rt.eachLine { l -> def m = l =~ /^int(?:\[\])? (\w+) (\w+) /; if (m.find()) byPkg[pkg] << "${m.group(1)}/${m.group(2)}".toString() }
    else byPkg[pkg]   // no resources: still make an (empty) R so code that names it compiles
}
int missing = 0
byPkg.each { pkg, syms ->
    def byType = new TreeMap().withDefault { [] }
    syms.each { s ->
        def v = symbols[s]
        if (v == null) { missing++; return }
        def (type, name) = s.split('/', 2)
        byType[type] << "    public static ${v.jt == 'int[]' ? 'final int[]' : 'final int'} ${name} = ${v.v};"
    }
    def sb = new StringBuilder("/* Generated by build/android.groovy from the AAR's R.txt and the final ids. */\npackage ${pkg};\n\npublic final class R {\n  private R() {}\n")
    byType.each { type, lines -> sb << "  public static final class ${type} {\n    private ${type}() {}\n" << lines.join('\n') << "\n  }\n" }
    sb << '}\n'
    File f = new File(rGenDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs(); f.text = sb.toString()
}
project.addCompileSourceRoot(rGenDir.path)
if (missing) log.warn("android: ${missing} library R.txt symbols not in the final table (skipped)")

// ---------------------------------------------------------------- 4. Robolectric test config
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=${ns}\n"
log.info("android: aapt ${aaptMs} ms, ${byPkg.size()} library R classes, ${fixed.size()} fixed ids kept; total ${System.currentTimeMillis() - t0} ms")

// Swaps two type ids of package 0x7f in a resources apk: resources.arsc (type/typeSpec ids, type string
// order, every reference in values, bags, bag keys and parents) and all binary XML files (resource map,
// attribute values, CDATA values). Both swapped types keep their entry indices.
@groovy.transform.CompileStatic
class ResIdSwap {
    final int a, b
    ResIdSwap(int other) { a = 1; b = other }
    int type(int t) { t == a ? b : (t == b ? a : t) }
    static final int MASK = (int) 0xff00ffffL
    int id(int v) { (v >>> 24) != 0x7f ? v : ((v & MASK) | (type((v >>> 16) & 0xff) << 16)) }
    private void value(java.nio.ByteBuffer buf, int off) {
        int dt = buf.get(off + 3) & 0xff
        if (dt == 1 || dt == 2 || dt == 7 || dt == 8) buf.putInt(off + 4, id(buf.getInt(off + 4)))
    }
    byte[] xml(byte[] data) {
        def buf = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        if (data.length < 8 || buf.getShort(0) != (short) 0x0003) return data
        int p = buf.getShort(2) & 0xffff
        while (p + 8 <= data.length) {
            int ct = buf.getShort(p) & 0xffff, hs = buf.getShort(p + 2) & 0xffff, size = buf.getInt(p + 4)
            if (size <= 0) break
            if (ct == 0x0180) { for (int i = p + 8; i < p + size; i += 4) buf.putInt(i, id(buf.getInt(i))) }
            else if (ct == 0x0102) {
                int ext = p + hs
                int start = buf.getShort(ext + 8) & 0xffff, asz = buf.getShort(ext + 10) & 0xffff, n = buf.getShort(ext + 12) & 0xffff
                for (int i = 0; i < n; i++) value(buf, ext + start + i * asz + 12)
            } else if (ct == 0x0104) value(buf, p + hs + 4)
            p += size
        }
        data
    }
    byte[] arsc(byte[] data) {
        def buf = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        if (buf.getShort(0) != (short) 0x0002) throw new IllegalStateException('not a resource table')
        int p = buf.getShort(2) & 0xffff
        while (p + 8 <= data.length) {
            int ct = buf.getShort(p) & 0xffff, hs = buf.getShort(p + 2) & 0xffff, size = buf.getInt(p + 4)
            if (ct == 0x0200 && buf.getInt(p + 8) == 0x7f) pkg(buf, p, hs, size)
            p += size
        }
        data
    }
    private void pkg(java.nio.ByteBuffer buf, int p, int hs, int size) {
        swapTypeStrings(buf, p + buf.getInt(p + 268))
        int q = p + hs
        while (q < p + size) {
            int ct = buf.getShort(q) & 0xffff, qh = buf.getShort(q + 2) & 0xffff, qs = buf.getInt(q + 4)
            if (ct == 0x0202) buf.put(q + 8, (byte) type(buf.get(q + 8) & 0xff))
            else if (ct == 0x0201) {
                if ((buf.get(q + 9) & 0x03) != 0) throw new IllegalStateException('sparse/offset16 type chunks not handled')
                int n = buf.getInt(q + 12), es = buf.getInt(q + 16)
                for (int i = 0; i < n; i++) {
                    int off = buf.getInt(q + qh + 4 * i)
                    if (off == -1) continue
                    int e = q + es + off, esz = buf.getShort(e) & 0xffff, fl = buf.getShort(e + 2) & 0xffff
                    if ((fl & 1) != 0) {
                        buf.putInt(e + 8, id(buf.getInt(e + 8)))
                        int cnt = buf.getInt(e + 12), m = e + esz
                        for (int j = 0; j < cnt; j++, m += 12) { buf.putInt(m, id(buf.getInt(m))); value(buf, m + 4) }
                    } else value(buf, e + esz)
                }
                buf.put(q + 8, (byte) type(buf.get(q + 8) & 0xff))
            }
            q += qs
        }
    }
    private void swapTypeStrings(java.nio.ByteBuffer buf, int s) {
        int hs = buf.getShort(s + 2) & 0xffff, count = buf.getInt(s + 8), flags = buf.getInt(s + 16), start = buf.getInt(s + 20)
        if (b > count) throw new IllegalStateException("type id 0x${Integer.toHexString(b)} beyond the ${count} types aapt made")
        boolean utf8 = (flags & 0x100) != 0
        int[] offs = new int[count]; byte[][] raw = new byte[count][]
        for (int i = 0; i < count; i++) {
            offs[i] = buf.getInt(s + hs + 4 * i)
            int e = s + start + offs[i], len
            if (utf8) {
                int x = e; x += ((buf.get(x) & 0x80) != 0) ? 2 : 1
                int bl = buf.get(x) & 0xff; if ((bl & 0x80) != 0) { bl = ((bl & 0x7f) << 8) | (buf.get(x + 1) & 0xff); x += 2 } else x += 1
                len = x + bl + 1 - e
            } else {
                int cl = buf.getShort(e) & 0xffff, x = e + 2
                if ((cl & 0x8000) != 0) { cl = ((cl & 0x7fff) << 16) | (buf.getShort(e + 2) & 0xffff); x += 2 }
                len = x + cl * 2 + 2 - e
            }
            raw[i] = new byte[len]; buf.position(e); buf.get(raw[i])
        }
        // identical strings (several "<empty>" slots) share one offset, as aapt wrote them
        int size = buf.getInt(s + 4), stylesStart = buf.getInt(s + 24)
        int end = (stylesStart != 0 ? stylesStart : size) - start
        int cur = 0
        def at = new HashMap<String, Integer>()
        for (int i = 0; i < count; i++) {
            byte[] r = raw[type(i + 1) - 1]
            String k = java.util.Base64.encoder.encodeToString(r)
            Integer o = at.get(k)
            if (o == null) { o = cur; at.put(k, cur); buf.position(s + start + cur); buf.put(r); cur += r.length }
            buf.putInt(s + hs + 4 * i, o)
        }
        for (int i = cur; i < end; i++) buf.put(s + start + i, (byte) 0)
        buf.position(0)
    }
    void rewriteApk(File apk) {
        File tmp = new File(apk.path + '.tmp')
        new java.util.zip.ZipFile(apk).withCloseable { java.util.zip.ZipFile z ->
            new java.util.zip.ZipOutputStream(new FileOutputStream(tmp)).withCloseable { java.util.zip.ZipOutputStream zo ->
                for (java.util.zip.ZipEntry e : java.util.Collections.list(z.entries())) {
                    byte[] d = z.getInputStream(e).bytes
                    if (e.name == 'resources.arsc') d = arsc(d)
                    else if (e.name.endsWith('.xml')) d = xml(d)
                    def ne = new java.util.zip.ZipEntry(e.name)
                    ne.method = e.method
                    if (e.method == java.util.zip.ZipEntry.STORED) {
                        def crc = new java.util.zip.CRC32(); crc.update(d)
                        ne.size = d.length; ne.compressedSize = d.length; ne.crc = crc.value
                    }
                    zo.putNextEntry(ne); zo.write(d); zo.closeEntry()
                }
            }
        }
        java.nio.file.Files.move(tmp.toPath(), apk.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
    }
}
