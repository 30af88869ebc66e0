#!/usr/bin/env python3
"""Plain placeholder art: a small PNG of one solid colour (a filled rounded shape on transparent).
  tools/placeholder.py drawable|mipmap NAME '#RRGGBB' [SIZE]"""
import os, struct, sys, zlib

kind, name, colour = sys.argv[1], sys.argv[2], sys.argv[3].lstrip('#')
size = int(sys.argv[4]) if len(sys.argv) > 4 else 48
r, g, b = (int(colour[i:i + 2], 16) for i in (0, 2, 4))
radius = size // 6
rows = []
for y in range(size):
    row = bytearray([0])
    for x in range(size):
        dx = max(radius - x, x - (size - 1 - radius), 0)
        dy = max(radius - y, y - (size - 1 - radius), 0)
        row += bytes([r, g, b, 255 if dx * dx + dy * dy <= radius * radius else 0])
    rows.append(bytes(row))


def chunk(t, data):
    return struct.pack('>I', len(data)) + t + data + struct.pack('>I', zlib.crc32(t + data) & 0xffffffff)


png = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) + \
    chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b'')
d = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'src/main/res', kind + ('-xhdpi' if kind == 'mipmap' else ''))
os.makedirs(d, exist_ok=True)
open(os.path.join(d, name + '.png'), 'wb').write(png)
print('wrote', os.path.join(d, name + '.png'))
