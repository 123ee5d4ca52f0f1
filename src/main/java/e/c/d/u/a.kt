package e.c.d.u

object a
