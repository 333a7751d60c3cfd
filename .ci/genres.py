#!/usr/bin/env python3
"""Writes the plainest working resources that the Java code names and src/main/res lacks.

  python3 .ci/genres.py            adds what is missing (never overwrites a resource that exists)
  python3 .ci/genres.py --retype   also gives a layout's plain <View> the view class a binder declares for its id

- layouts: one per R.layout name, holding just the views that the classes inflating it look up or bind
  (ButterKnife view binders, findViewById casts, @ViewInject/@Bind fields, RecyclerViewHolder helper calls,
  the radio buttons an onCheckedChanged compares), each with its id and view class; lists and plain views get a
  height, radio buttons sit in the layout's one RadioGroup, and a list row's root wraps its content;
- ids that no layout holds: <item type="id"> in values/ids_gen.xml;
- drawables and mipmaps named in Java: a small solid PNG each (colour from the name);
- colors, dimens: values/colors_gen.xml, values/dimens_gen.xml (dimens read their size from the name when it has one);
- styleables: values/attrs_gen.xml, each attr's format from the TypedArray getter that reads it.
Strings, styles, arrays, menus and anims are written by hand.
"""
import colorsys, glob, hashlib, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
sys.path.insert(0, ".ci")
from png import png  # noqa: E402

SRC = "src/main/java"
RES = "src/main/res"
PKG = "com.tortetec.youyoujourney"
ANDROID_PKGS = ["android.widget.", "android.view.", "android.webkit."]
NOT_INFLATABLE = {"ViewGroup": "FrameLayout", "AbsListView": "ListView", "AdapterView": "ListView",
                  "CompoundButton": "CheckBox", "AbsSeekBar": "SeekBar", "Checkable": "CheckBox",
                  "AbsSpinner": "Spinner", "ViewAnimator": "ViewFlipper", "ViewStub": "View"}
TALL = ("RecyclerView", "ListView", "GridView", "ViewPager", "WebView", "MapView", "ScrollView", "ExpandableListView")


def java_files():
    out = []
    for d in [SRC] + sorted(glob.glob("stubs/*/")):
        if "server" in d:
            continue
        for dp, _, fs in os.walk(d):
            for f in fs:
                if f.endswith(".java") and not re.match(r"R(\$\w+)?\.java$", f):
                    out.append(os.path.join(dp, f))
    return sorted(out)


def existing():
    have = {}
    for path in glob.glob(RES + "/*/*"):
        kind = os.path.basename(os.path.dirname(path)).split("-")[0]
        name = os.path.splitext(os.path.basename(path))[0].split(".")[0]
        if kind != "values":
            have.setdefault(kind, set()).add(name)
            if kind == "layout":
                have.setdefault("layout-id", set()).update(re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8").read()))
            continue
        text = open(path, encoding="utf-8").read()
        for tag, name in re.findall(r'<(string|color|dimen|style|declare-styleable|string-array|array|integer-array'
                                    r'|integer|bool|attr)\s+name="([\w.]+)"', text):
            kind2 = {"declare-styleable": "styleable", "string-array": "array", "integer-array": "array"}.get(tag, tag)
            have.setdefault(kind2, set()).add(name)
        for t, name in re.findall(r'<item\s+(?:type="(\w+)"\s+name="(\w+)"|name="\w+"\s+type="\w+")', text):
            if t:
                have.setdefault(t, set()).add(name)
        for name, t in re.findall(r'<item\s+name="(\w+)"\s+type="(\w+)"', text):
            have.setdefault(t, set()).add(name)
    return have


def library_attrs():
    names = set()
    for path in glob.glob("target/aar/*/res/values/values.xml"):
        names.update(re.findall(r'<attr\s+name="(\w+)"\s+format', open(path, encoding="utf-8").read()))
        names.update(re.findall(r'<attr\s+format="[^"]*"\s+name="(\w+)"', open(path, encoding="utf-8").read()))
    return names


def numbers():
    """Resource numbers: the first commit's R$ tables, then the pins in public.xml."""
    table = {}
    for path in glob.glob(SRC + "/com/tortetec/youyoujourney/R$*.java"):
        kind = os.path.basename(path)[2:-5]
        for name, val in re.findall(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", open(path).read()):
            table[int(val, 0)] = (kind, name)
    pins = {}
    if os.path.exists(RES + "/values/public.xml"):
        for kind, name, val in re.findall(r'<public type="(\w+)" name="(\w+)" id="(0x[0-9a-fA-F]+)"',
                                          open(RES + "/values/public.xml").read()):
            pins[int(val, 16)] = (kind, name)
    return table, pins


TABLE, PINS = numbers()
LITERALS = {}


def holder_helpers():
    """RecyclerViewHolder's helpers that take a view id: helper name -> the view class it casts that view to
    (setText2 -> TextView, setSexAndAge -> SexAndAgeLayout, ...); a helper that hands the id on to another takes
    that one's class, one that casts it to nothing (setVisible, setGone) a plain View."""
    paths = glob.glob(SRC + "/**/RecyclerViewHolder.java", recursive=True)
    if not paths:
        return {}
    text = open(paths[0], encoding="utf-8").read()
    imports = {m.split(".")[-1]: m for m in re.findall(r"^import\s+([\w.]+);", text, re.M)}
    bodies = dict(re.findall(r"public\s+[\w.<>]+\s+(\w+)\(\s*int\s+viewId\b[^)]*\)\s*\{(.*?)\n    \}", text, re.S))
    helpers = {}
    for name, body in bodies.items():
        m = re.search(r"\(\s*(\w+)\s*\)\s*findView\(\s*viewId\s*\)", body) or \
            re.search(r"\b(\w+)\s+\w+\s*=\s*findView\(\s*viewId\s*\)", body)
        if m and m.group(1) != "View":
            helpers[name] = imports.get(m.group(1), m.group(1))
    for name, body in bodies.items():
        for other in re.findall(r"\b(\w+)\(\s*viewId\b", body):
            if name not in helpers and other in helpers:
                helpers[name] = helpers[other]
    for name in bodies:
        helpers.setdefault(name, "View")
    return helpers


HELPERS = holder_helpers()


def named(match):
    v = int(match.group(0), 0)
    if not 0x7f000000 <= v <= 0x7fffffff:
        return match.group(0)
    kind, name = PINS.get(v) or TABLE.get(v) or (None, None)
    if kind is None:
        return match.group(0)
    LITERALS[v] = (kind, name)
    return "R.%s.%s" % (kind, name)


class Source:
    def __init__(self, path):
        self.path = path
        self.text = re.sub(r"\b(0x7[fF][0-9a-fA-F]{6}|21[34]\d{7})\b", named, open(path, encoding="utf-8").read())
        self.pkg = (re.search(r"^package\s+([\w.]+);", self.text, re.M) or [None, ""])[1]
        self.imports = {m.split(".")[-1]: m for m in re.findall(r"^import\s+([\w.]+);", self.text, re.M)}
        base = os.path.basename(path)[:-5]
        self.owner = base.split("$")[0]
        self.layouts = set(re.findall(r"(?<![\w.])R\.layout\.(\w+)", self.text))
        self.views = {}
        self.rows = set()
        self.news = set(re.findall(r"new\s+(\w+)\s*[(<]", self.text))

    def fqn(self, t, known):
        t = t.split("<")[0]
        if "." in t and t[0].islower():
            return t
        if t in self.imports:
            return self.imports[t]
        if self.pkg + "." + t in known:
            return self.pkg + "." + t
        return t

    def scan(self, known):
        def add(i, t):
            t = self.fqn(t, known) if t else "View"
            cur = self.views.get(i)
            if cur is None or cur == "View" or (t == "RadioButton" and cur.split(".")[-1] == "View"):
                self.views[i] = t
        for t, i in re.findall(r"\(\s*([\w.]+)\s*\)\s*finder\.castView\([^;]*?R\.id\.(\w+)", self.text):
            add(i, t)
        owner = re.search(r"\$\$ViewBinder<T extends ([\w.]+)>", self.text)
        for f, i in re.findall(r"target\.(\w+)\s*=\s*\(?\s*(?:\(View\)\s*)?finder\.(?:findRequiredView|castView)\(\s*\w+\s*,\s*R\.id\.(\w+)", self.text):
            t = field_type(self, owner.group(1) if owner else None, f)
            if t:
                add(i, t)
        for i in re.findall(r"finder\.findRequiredView\(\s*\w+\s*,\s*R\.id\.(\w+)", self.text):
            add(i, None)
        for t, i in re.findall(r"\(\s*([\w.]+(?:<[^>()]*>)?)\s*\)\s*\(?\s*(?:[\w.]+(?:\([^()]*\))?\s*\.\s*)*findViewById\(\s*R\.id\.(\w+)\s*\)", self.text):
            add(i, t)
        for i in re.findall(r"findViewById\(\s*R\.id\.(\w+)\s*\)", self.text):
            add(i, None)
        for i, t in re.findall(r"@(?:ViewInject|Bind)\(\s*(?:value\s*=\s*)?R\.id\.(\w+)\s*\)\s*(?:@\w+\s*)*(?:(?:private|public|protected|static|final)\s+)*([\w.]+)(?:<[^>]*>)?\s+\w+", self.text):
            add(i, t)
        for group in re.findall(r"@OnClick\(\s*\{?([^)]*)\}?\s*\)", self.text):
            for i in re.findall(r"R\.id\.(\w+)", group):
                add(i, None)
        for i in re.findall(r"case\s+R\.id\.(\w+)\s*:", self.text) + re.findall(r"getId\(\)\s*==\s*R\.id\.(\w+)", self.text):
            add(i, None)
        # rows filled through RecyclerViewHolder's helpers: holder.setText2(R.id.x, ...) needs a TextView, ...
        for helper, i in re.findall(r"\.(\w+)\(\s*R\.id\.(\w+)\s*[,)]", self.text):
            if helper in HELPERS:
                add(i, HELPERS[helper])
        # the ids that onCheckedChanged(RadioGroup, int) compares are that group's radio buttons
        for body in re.findall(r"void\s+onCheckedChanged\(\s*RadioGroup\b[^)]*\)\s*\{(.*?)\n(?:    |\t)\}", self.text, re.S):
            for i in re.findall(r"R\.id\.(\w+)", body):
                add(i, "RadioButton")
        # layouts inflated as list rows: an adapter's or view holder's, or inflate(R.layout.x, parent, false)
        if re.search(r"\bextends\s+[\w.]*(?<!Pager)(?:Adapter|ViewHolder)\b|\bgetLayoutId\(", self.text):
            self.rows = set(self.layouts)
        else:
            self.rows = set(re.findall(r"inflate\(\s*R\.layout\.(\w+)\s*,\s*\w+\s*,\s*false\s*\)", self.text))


def field_type(binder, owner, field):
    """The declared type of a view field that a ButterKnife binder assigns without a cast."""
    if not owner:
        return None
    base = os.path.dirname(binder.path)
    owner = re.sub(r"^([a-z]\w*\.)+", "", owner)
    outer = owner.split(".")[0]
    for name in [owner.replace(".", "$"), outer]:
        path = os.path.join(base, name + ".java")
        if os.path.exists(path):
            text = open(path, encoding="utf-8").read()
            m = re.search(r"\b([A-Z][\w.]*)(?:<[^>;=]*>)?\s+" + field + r"\s*[;=]", text)
            if m and m.group(1) not in ("View", "final", "static"):
                t = m.group(1)
                imp = re.search(r"^import\s+([\w.]+\.%s);" % re.escape(t.split(".")[0]), text, re.M)
                if imp:
                    return imp.group(1) + t[len(t.split(".")[0]):]
                pkg = re.search(r"^package\s+([\w.]+);", text, re.M).group(1)
                if os.path.exists(os.path.join(base, t.split(".")[0] + ".java")):
                    return pkg + "." + t
                return t
    return None


def tag_for(fqn, known):
    simple = fqn.split(".")[-1]
    if "." not in fqn or any(fqn.startswith(p) for p in ANDROID_PKGS):
        simple = NOT_INFLATABLE.get(simple, simple)
        return simple
    if fqn.startswith(PKG) and fqn not in known:
        return "View"
    return fqn


def colour(name):
    h = int(hashlib.md5(name.encode()).hexdigest()[:8], 16)
    words = {"white": "FFFFFF", "black": "222222", "red": "E53935", "green": "43A047", "blue": "1E88E5",
             "gray": "9E9E9E", "grey": "9E9E9E", "yellow": "FDD835", "orange": "FB8C00", "transparent": "00000000"}
    for w, c in words.items():
        if w in name.lower():
            return c
    r, g, b = colorsys.hls_to_rgb((h % 360) / 360.0, 0.55, 0.55)
    return "%02X%02X%02X" % (int(r * 255), int(g * 255), int(b * 255))


def dimen(name):
    m = re.search(r"(\d+)(dp|sp|px)?", name)
    unit = "sp" if ("text" in name or "size" in name) else "dp"
    if m:
        return m.group(1) + (m.group(2) or unit)
    return "8" + unit


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def main():
    files = [Source(p) for p in java_files()]
    known = set()
    for s in files:
        known.add(s.pkg + "." + os.path.basename(s.path)[:-5])
    for s in files:
        s.scan(known)
    by_owner = {}
    for s in files:
        by_owner.setdefault((s.pkg, s.owner), []).append(s)
    # layouts of a class: its own, else its outer class's, else the one class that creates it
    layout_views = {}
    creators = {}
    for s in files:
        for n in s.news:
            creators.setdefault((s.pkg, n), []).append(s)
    for s in files:
        layouts = set(s.layouts)
        if not layouts:
            for o in by_owner.get((s.pkg, s.owner), []):
                layouts |= o.layouts
        if not layouts:
            name = os.path.basename(s.path)[:-5]
            cs = [c for c in creators.get((s.pkg, name), []) if c.layouts]
            if len(cs) == 1:
                layouts = cs[0].layouts
        for lay in layouts:
            views = layout_views.setdefault(lay, {})
            for i, t in s.views.items():
                if i not in views or views[i] == "View":
                    views[i] = t
    if "--retype" in sys.argv:
        n = 0
        for lay, views in layout_views.items():
            path = "%s/layout/%s.xml" % (RES, lay)
            if not os.path.exists(path):
                continue
            text = open(path, encoding="utf-8").read()
            new = text
            for i, t in views.items():
                tag = tag_for(t, known)
                if tag != "View":
                    new = re.sub(r"<View(\s+)(android:id=\"@\+id/%s\")" % i, r"<%s\1\2" % tag, new)
            if new != text:
                write(path, new)
                n += 1
        print("retyped", n)
    have = existing()
    rows = set()
    for s in files:
        rows |= s.rows
    all_refs = {}
    for s in files:
        for kind, name in re.findall(r"(?<![\w.])R\.(id|layout|drawable|mipmap|color|dimen|styleable)\.(\w+)", s.text):
            all_refs.setdefault(kind, set()).add(name)
    made = {}
    placed_ids = set(have.get("layout-id", set()))
    for lay in sorted(all_refs.get("layout", ())):
        if lay in have.get("layout", set()):
            continue
        views = layout_views.get(lay, {})
        body = []
        radios = []
        groups = [i for i in views if tag_for(views[i], known) == "RadioGroup"]
        for i in sorted(views):
            t = tag_for(views[i], known)
            # lists get a real height, and so does a plain View: with wrap_content it takes all the height left
            h = "200dp" if t.split(".")[-1] in TALL else "48dp" if t == "View" else "wrap_content"
            extra = ' android:layout="@layout/%s"' % lay if t == "ViewStub" else ""
            item = ('<%s\n        android:id="@+id/%s"\n        android:layout_width="match_parent"\n'
                    '        android:layout_height="%s"%s />\n' % (t, i, h, extra))
            if t == "RadioButton" and len(groups) == 1:
                # inside the layout's one RadioGroup, whose listener then sees their taps
                radios.append("        " + item.replace("\n        ", "\n            "))
            else:
                body.append((i, "    " + item))
            placed_ids.add(i)
        if radios:
            body = [(i, item.replace(" />\n", ">\n\n") + "\n".join(radios) + "    </RadioGroup>\n" if i == groups[0] else item)
                    for i, item in body]
        # a list row wraps its content, so that a list shows more than one row a screen
        write("%s/layout/%s.xml" % (RES, lay),
              '<?xml version="1.0" encoding="utf-8"?>\n'
              '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
              '    android:layout_width="match_parent"\n    android:layout_height="%s"\n'
              % ("wrap_content" if lay in rows else "match_parent") +
              '    android:orientation="vertical">\n\n' + "\n".join(item for i, item in body) + '</LinearLayout>\n')
        made["layout"] = made.get("layout", 0) + 1

    def values_file(fname, items):
        path = "%s/values/%s" % (RES, fname)
        old = open(path, encoding="utf-8").read() if os.path.exists(path) else \
            '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
        if items:
            write(path, old.replace("</resources>", "".join(items) + "</resources>"))

    pinned = {n for k, n in list(PINS.values()) + list(LITERALS.values()) if k == "id"}
    ids = sorted((all_refs.get("id", set()) - placed_ids | pinned) - have.get("id", set()))
    values_file("ids_gen.xml", ['    <item type="id" name="%s"/>\n' % i for i in ids])
    made["id"] = len(ids)
    for kind in ("drawable", "mipmap"):
        for name in sorted(all_refs.get(kind, set()) - have.get(kind, set())):
            os.makedirs("%s/%s" % (RES, kind), exist_ok=True)
            c = colour(name)
            png("%s/%s/%s.png" % (RES, kind, name), c[-6:], 24, 24)
            made[kind] = made.get(kind, 0) + 1
    colors = sorted(all_refs.get("color", set()) - have.get("color", set()))
    values_file("colors_gen.xml", ['    <color name="%s">#%s</color>\n' % (n, colour(n)) for n in colors])
    dimens = sorted(all_refs.get("dimen", set()) - have.get("dimen", set()))
    values_file("dimens_gen.xml", ['    <dimen name="%s">%s</dimen>\n' % (n, dimen(n)) for n in dimens])
    # styleables
    lib = library_attrs()
    getters = {"getColor": "color", "getColorStateList": "color", "getDimension": "dimension",
               "getDimensionPixelSize": "dimension", "getDimensionPixelOffset": "dimension", "getBoolean": "boolean",
               "getInt": "integer", "getInteger": "integer", "getFloat": "float", "getString": "string",
               "getText": "string", "getResourceId": "reference", "getDrawable": "reference"}
    styleables = {}
    formats = {}
    for s in files:
        for name in re.findall(r"R\.styleable\.(\w+)", s.text):
            if "_" not in name:
                styleables.setdefault(name, [])
        for getter, name in re.findall(r"\.(\w+)\(\s*R\.styleable\.(\w+_\w+)", s.text):
            formats[name] = getters.get(getter, "string")
        for name in re.findall(r"R\.styleable\.(\w+_\w+)", s.text):
            formats.setdefault(name, "string")
    for full, fmt in formats.items():
        for st in styleables:
            if full.startswith(st + "_"):
                styleables[st].append((full[len(st) + 1:], fmt))
    defined_attrs = set()
    items = []
    for st in sorted(set(styleables) - have.get("styleable", set())):
        items.append('    <declare-styleable name="%s">\n' % st)
        for attr, fmt in sorted(set(styleables[st])):
            if attr in lib or attr in defined_attrs:
                items.append('        <attr name="%s" />\n' % attr)
            else:
                items.append('        <attr name="%s" format="%s" />\n' % (attr, fmt))
                defined_attrs.add(attr)
        items.append('    </declare-styleable>\n')
    values_file("attrs_gen.xml", items)
    pub = open(RES + "/values/public.xml", encoding="utf-8").read()
    new = ['    <public type="%s" name="%s" id="0x%08x"/>\n' % (k, n, v)
           for v, (k, n) in sorted(LITERALS.items()) if v not in PINS and (k == "id" or n in existing().get(k, ()))]
    write(RES + "/values/public.xml", pub.replace("</resources>", "".join(new) + "</resources>"))
    print(made, "pins", len(new), "colors", len(colors), "dimens", len(dimens), "styleables", len(items) and len(styleables))


main()
