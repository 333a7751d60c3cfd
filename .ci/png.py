#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid colour.  png.py OUT.png RRGGBB [WIDTH HEIGHT]"""
import struct, sys, zlib


def png(path, rgb, w=48, h=48):
    r, g, b = bytes.fromhex(rgb)
    raw = b"".join(b"\0" + bytes([r, g, b]) * w for _ in range(h))

    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))
    open(path, "wb").write(data)


if __name__ == "__main__":
    a = sys.argv[1:]
    png(a[0], a[1], *(int(x) for x in a[2:4]))
