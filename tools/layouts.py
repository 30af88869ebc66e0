#!/usr/bin/env python3
"""Writes the plainest layout that a data-binding class expects: the views it looks up by id and
the views it binds by tag, flat under the root, with the tags that ViewDataBinding.mapBindings reads
("layout/NAME_0" on the root, "binding_N" on bound views without an id).

  tools/layouts.py NAME...      layouts by name (the binding comes from com/wechat/ulbs/DataBinderMapperImpl)
  tools/layouts.py --missing    every mapped layout that src/main/res/layout lacks
An existing layout is left alone unless --force is given."""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
OUT = os.path.join(ROOT, 'src/main/res/layout')
PLAIN = {'View', 'ViewStub', 'SurfaceView', 'TextureView', 'WebView'}
SINGLE_CHILD = {'ScrollView', 'NestedScrollView', 'HorizontalScrollView'}
NO_CHILDREN = {'RecyclerView', 'ViewPager', 'ViewPager2', 'ListView', 'GridView', 'WebView', 'ExpandableListView'}
FILL = {'RecyclerView', 'ViewPager', 'ViewPager2', 'ListView', 'GridView', 'WebView', 'FrameLayout', 'ExpandableListView'}
PAGES = {'adapter_item_image_pager', 'fragment_preview_item'}


def is_row(name):
    """A list row wraps its content; a pager page fills the pager."""
    return ('adapter' in name or '_item' in name) and name not in PAGES


def mapper_pairs():
    text = open(os.path.join(SRC, 'com/wechat/ulbs/DataBinderMapperImpl.java')).read()
    return dict(re.findall(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{[^}]*?return new (\w+)\(', text, re.S))


def find_class(name):
    for dp, _, fs in os.walk(SRC):
        if name + '.java' in fs:
            return os.path.join(dp, name + '.java')
    return None


def qualify(simple, imports):
    simple = simple.split('.')[-1] if simple.startswith(('android.widget.', 'android.view.')) else simple
    if '.' in simple:
        return simple
    fq = imports.get(simple)
    if fq is None or fq.startswith(('android.widget.', 'android.view.', 'android.webkit.')):
        return simple
    return fq


def layout_for(name, cls):
    row = is_row(name)
    path = find_class(cls)
    if not path:
        return None
    text = open(path).read()
    parent = re.search(r'class \w+ extends (\w+)', text)
    ptext = ''
    if parent and find_class(parent.group(1)):
        ptext = open(find_class(parent.group(1))).read()
    imports = {}
    for t in (ptext, text):
        imports.update({m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'^import ([\w.]+);', t, re.M)})
    types, ids = {}, {}
    for m in re.finditer(r'\(\s*((?:[a-z]\w*\.)*[A-Z]\w*)\s*\)\s*\w+\[(\d+)\]', text):
        types.setdefault(int(m.group(2)), m.group(1))
    for m in re.finditer(r'\.put\((?:[\w.]*\.)?R\.id\.(\w+),\s*(\d+)\)', text):
        ids[int(m.group(2))] = m.group(1)
    slots = max(list(types) + list(ids) + [0]) + 1
    root = qualify(types.get(0, 'LinearLayout'), imports)
    rsimple = root.split('.')[-1]
    children = []
    for i in range(1, slots):
        if i not in types and i not in ids:
            continue
        t = qualify(types.get(i, 'View'), imports)
        s = t.split('.')[-1]
        attrs = []
        if i in ids:
            attrs.append('android:id="@+id/%s"' % ids[i])
        else:
            attrs.append('android:tag="binding_%d"' % i)
        w = 'match_parent'
        h = 'wrap_content'
        if s == 'Toolbar':
            h = '?attr/actionBarSize'
        elif s in FILL and not row:
            h = '0dp'
            attrs.append('android:layout_weight="1"')
        elif s in ('ImageView', 'AppCompatImageView', 'CircleImageView', 'ImageButton'):
            w = h = '48dp'
        children.append('    <%s\n        %s\n        android:layout_width="%s"\n        android:layout_height="%s" />' % (
            t, '\n        '.join(attrs), w, h))
    children.sort(key=lambda c: not re.match(r'\s*<[\w.]*Toolbar\b', c))  # the toolbar on top
    rattrs = ['xmlns:android="http://schemas.android.com/apk/res/android"', 'android:layout_width="match_parent"',
              'android:layout_height="%s"' % ('wrap_content' if row else 'match_parent'), 'android:tag="layout/%s_0"' % name]
    if 0 in ids:
        rattrs.insert(1, 'android:id="@+id/%s"' % ids[0])
    body = '\n'.join(children)
    if rsimple == 'LinearLayout':
        rattrs.append('android:orientation="vertical"')
    elif children and rsimple not in NO_CHILDREN:
        wrap = 'wrap_content' if rsimple in SINGLE_CHILD or row else 'match_parent'
        body = ('    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="%s"\n'
                '        android:orientation="vertical">\n%s\n    </LinearLayout>') % (wrap, re.sub(r'(?m)^', '    ', body))
    elif rsimple in NO_CHILDREN:
        body = ''
    return '<?xml version="1.0" encoding="utf-8"?>\n<%s\n    %s>\n%s\n</%s>\n' % (root, '\n    '.join(rattrs), body, root) \
        if body else '<?xml version="1.0" encoding="utf-8"?>\n<%s\n    %s />\n' % (root, '\n    '.join(rattrs))


def main(args):
    force = '--force' in args
    args = [a for a in args if a != '--force']
    pairs = mapper_pairs()
    names = [n for n in pairs if not os.path.exists(os.path.join(OUT, n + '.xml'))] if args == ['--missing'] else args
    os.makedirs(OUT, exist_ok=True)
    for n in names:
        dest = os.path.join(OUT, n + '.xml')
        if os.path.exists(dest) and not force:
            print('exists:', dest)
            continue
        if n not in pairs:
            print('not in the mapper:', n)
            continue
        xml = layout_for(n, pairs[n])
        if xml is None:
            print('no binding class %s for %s' % (pairs[n], n))
            continue
        open(dest, 'w').write(xml)
        print('wrote', dest)


if __name__ == '__main__':
    main(sys.argv[1:])
