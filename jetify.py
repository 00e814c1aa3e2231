#!/usr/bin/env python3
"""Rewrites the android.support names in a library's classes.jar to their AndroidX names, as the
Android build's Jetifier does for libraries made before AndroidX (SmartRefreshLayout's classes still
name android.support.v4.view.NestedScrollingParent and others). Usage: jetify.py <classes.jar>.
The jar is changed in place only when a class names android.support."""
import struct
import sys
import zipfile

# longest prefixes first
MAP = [
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v7/widget/AppCompat', 'androidx/appcompat/widget/AppCompat'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
    ('android/support/v4/app/', 'androidx/fragment/app/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/annotation/', 'androidx/annotation/'),
]


def rename(s):
    for old, new in MAP:
        s = s.replace(old, new)
    return s


def jetify_class(data):
    """Returns the class file with its constant pool's UTF-8 entries renamed."""
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    i, idx = 10, 1
    while idx < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            raw = data[i + 3:i + 3 + n]
            s = raw.decode('utf-8', 'surrogatepass') if b'android/support/' in raw else None
            if s is not None:
                raw = rename(s).encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(raw)) + raw
            i += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                idx += 1
        idx += 1
    out += data[i:]
    return bytes(out)


def main(jar):
    with zipfile.ZipFile(jar) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    if not any(name.filename.endswith('.class') and b'android/support/' in data for name, data in entries):
        return
    with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            if info.filename.endswith('.class') and b'android/support/' in data:
                data = jetify_class(data)
            z.writestr(info, data)


if __name__ == '__main__':
    for arg in sys.argv[1:]:
        main(arg)
